/*
 * A scored item whose JSON key "char" maps to phoneme through Gson, with nested children forming a
 * tree.
 */
package app.speech.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PhonemeItem {
    @SerializedName("char")
    public String phoneme;
    public int score;
    public ArrayList<PhonemeItem> children;
}
