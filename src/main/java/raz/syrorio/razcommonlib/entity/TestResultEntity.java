package raz.syrorio.razcommonlib.entity;

import com.google.gson.u.c_2;

public class TestResultEntity {

    /**
     * id : 2
     * level_name : 不需要再评估
     * duration :
     * more_than :
     */

    @c_2("id")
    public String id;
    @c_2("level_name")
    public String levelName;
    @c_2("duration")
    public String duration;
    @c_2("more_than")
    public String moreThan;
}
