/*
 * Collects quiz answers one call at a time into two comma-separated strings, then renders both as
 * a JSON-style object through toString.
 */
package raz.syrorio.razcommonlib.entity;

import android.text.TextUtils;

public class TopicQuizAnswerEntity {

    /**
     * is_answer:1
     * index:0
     */

    private String is_answer = "";

    private String index = "";

    public String getIndex() {
        return index;
    }

    public String getIs_answer() {
        return is_answer;
    }

    /**
     * Appends rather than replaces: starting empty, setIndex("0") then setIndex("2") leaves index
     * as "0,2".
     */
    public void setIndex(String index) {
        StringBuilder stringBuilder = new StringBuilder(this.index);
        if (TextUtils.isEmpty(this.index))
            stringBuilder.append(index);
        else
            stringBuilder.append(",").append(index);
        this.index = stringBuilder.toString();
    }

    /**
     * Same append rule for answers: calls with 1 then 0 give "1,0", and toString then yields
     * {"is_answer":"1,0","index":"0,2"}.
     */
    public void setIs_answer(int is_answer) {
        StringBuilder stringBuilder = new StringBuilder(this.is_answer);
        if (TextUtils.isEmpty(this.is_answer))
            stringBuilder.append(is_answer);
        else
            stringBuilder.append(",").append(is_answer);
        this.is_answer = stringBuilder.toString();
    }

    @Override
    public String toString() {
        return "{\"is_answer\":\"" + is_answer + "\",\"index\":\"" + index + "\"}";
    }
}
