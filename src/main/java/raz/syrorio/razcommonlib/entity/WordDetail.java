/*
 * Holds timing and score integers for one word, as Gson maps them from JSON, together with the
 * word's text.
 */
package raz.syrorio.razcommonlib.entity;

import com.google.gson.annotations.SerializedName;

public class WordDetail {
    @SerializedName("start")
    public int start;
    @SerializedName("dur")
    public int dur;
    @SerializedName("end")
    public int end;
    /**
     * The JSON key "char" is a reserved word in Java, so the field takes another name and
     * SerializedName binds it.
     */
    @SerializedName("char")
    public String charX;
    @SerializedName("score")
    public int score;
    @SerializedName("fluency")
    public int fluency;
    @SerializedName("stressscore")
    public int stressscore;
    @SerializedName("toneref")
    public int toneref;
    @SerializedName("tonescore")
    public int tonescore;
    @SerializedName("stressref")
    public int stressref;
    @SerializedName("liaisonscore")
    public int liaisonscore;
    @SerializedName("liaisonref")
    public int liaisonref;
    @SerializedName("sensescore")
    public int sensescore;
    @SerializedName("senseref")
    public int senseref;
}
