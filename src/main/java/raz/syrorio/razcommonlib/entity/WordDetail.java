package raz.syrorio.razcommonlib.entity;

import com.google.gson.u.c_2;

public class WordDetail {
    @c_2("start")
    public int start;
    @c_2("dur")
    public int dur;
    @c_2("end")
    public int end;
    @c_2("char")
    public String charX;
    @c_2("score")
    public int score;
    @c_2("fluency")
    public int fluency;
    @c_2("stressscore")
    public int stressscore;
    @c_2("toneref")
    public int toneref;
    @c_2("tonescore")
    public int tonescore;
    @c_2("stressref")
    public int stressref;
    @c_2("liaisonscore")
    public int liaisonscore;
    @c_2("liaisonref")
    public int liaisonref;
    @c_2("sensescore")
    public int sensescore;
    @c_2("senseref")
    public int senseref;
}
