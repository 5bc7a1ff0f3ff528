/*
 * One word of a request: its text, which defaults to empty, plus its score and sub-items.
 */
package app.speech.model;

import java.util.ArrayList;

/**
 * 单词信息
 *
 */
public class WordItem {
    public String word = "";
    public ScoreInfo scoreInfo;
    public ArrayList<PhonemeItem> syllables;
}
