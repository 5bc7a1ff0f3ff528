/*
 * Accumulates reading results into four comma-separated strings, one each for score,
 * pronunciation, fluency and integrity, and emits them as a JSON-style object from toString. Each
 * setter adds one value to its own string only, so positions across the four line up only when
 * callers call every setter once per item.
 */
package raz.syrorio.razcommonlib.entity;

import android.text.TextUtils;

public class TopicReadAnswerEntity {

    /**
     * score_data:[12,3]
     * pronounce_data:[12,3]
     * fluency:[12,3]
     * integrity:[12,3]
     */
    private String score_data = "";
    /**
     * Like score_data, these strings start empty, so the first appended value gets no leading
     * comma.
     */
    private String pronounce_data = "";
    private String fluency_data = "";
    private String integrity_data = "";

    public String getFluency_data() {
        return fluency_data;
    }

    public String getIntegrity_data() {
        return integrity_data;
    }

    public String getPronounce_data() {
        return pronounce_data;
    }

    public String getScore_data() {
        return score_data;
    }

    public void setFluency(int fluency) {
        StringBuilder stringBuilder = new StringBuilder(this.fluency_data);
        if (TextUtils.isEmpty(this.fluency_data))
            stringBuilder.append(fluency);
        else
            stringBuilder.append(",").append(fluency);
        this.fluency_data = stringBuilder.toString();
    }

    public void setIntegrity(int integrity) {
        StringBuilder stringBuilder = new StringBuilder(this.integrity_data);
        if (TextUtils.isEmpty(this.integrity_data))
            stringBuilder.append(integrity);
        else
            stringBuilder.append(",").append(integrity);
        this.integrity_data = stringBuilder.toString();
    }

    public void setPronounce(int pronounce) {
        StringBuilder stringBuilder = new StringBuilder(this.pronounce_data);
        if (TextUtils.isEmpty(this.pronounce_data))
            stringBuilder.append(pronounce);
        else
            stringBuilder.append(",").append(pronounce);
        this.pronounce_data = stringBuilder.toString();
    }

    /**
     * Appends to score_data: calls with 12 then 3 give "12,3", matching the array form in the
     * sample above.
     */
    public void setScores(int scores) {
        StringBuilder stringBuilder = new StringBuilder(this.score_data);
        if (TextUtils.isEmpty(this.score_data))
            stringBuilder.append(scores);
        else
            stringBuilder.append(",").append(scores);
        this.score_data = stringBuilder.toString();
    }

    @Override
    public String toString() {
        // Each list is written inside quotes, so the output carries "12,3" as a string, not a JSON
        // array, and all four keys end in _data.
        return "{\"score_data\":\"" + score_data + "\",\"pronounce_data\":\"" + pronounce_data + "\",\"fluency_data\":\"" + fluency_data + "\",\"integrity_data\":\"" + integrity_data + "\"}";
    }
}
