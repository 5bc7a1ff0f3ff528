package raz.syrorio.razcommonlib.entity;

import com.google.gson.u.c_2;

public class TestHistoryEntity {

    public String id;
    public String name;
    @c_2("level_name")
    public String levelName;
    public String time;
    @c_2("end_time")
    public String endTime;
    public int role;
    public String report_url;
    @c_2("start_time")
    public String startTime;
}
