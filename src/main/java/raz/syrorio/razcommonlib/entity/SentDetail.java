package raz.syrorio.razcommonlib.entity;

import com.google.gson.u.c_2;

import java.util.List;

public class SentDetail {
    @c_2("snt_details")
    public List<WordDetail> snt_details;
    @c_2("fluency")
    public Fluency fluency;
    @c_2("text")
    public String text;
    @c_2("score")
    public int score;

}
