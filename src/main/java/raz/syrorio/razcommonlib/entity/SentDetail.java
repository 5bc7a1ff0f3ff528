/*
 * Holds one sentence's word details, fluency, text and score. Each @SerializedName gives Gson the
 * JSON key, which here matches the field name.
 */
package raz.syrorio.razcommonlib.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SentDetail {
    @SerializedName("snt_details")
    public List<WordDetail> snt_details;
    @SerializedName("fluency")
    public Fluency fluency;
    @SerializedName("text")
    public String text;
    @SerializedName("score")
    public int score;

}
