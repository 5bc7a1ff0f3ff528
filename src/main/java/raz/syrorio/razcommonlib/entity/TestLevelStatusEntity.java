package raz.syrorio.razcommonlib.entity;

import com.google.gson.u.c_2;

public class TestLevelStatusEntity {

    @c_2("publish_status")
    public boolean publishStatus;
    @c_2("student_level_status")
    public boolean studentLevelStatus;
    @c_2("finish_number")
    public String finishNumber;
}
