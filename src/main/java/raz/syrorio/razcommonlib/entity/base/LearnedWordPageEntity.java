/*
 * Maps a learned-words response onto two parts. One is a nested Accumulation of three word counts.
 * The other is the words_list array. Gson binds both through the SerializedName keys.
 */
package raz.syrorio.razcommonlib.entity.base;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import raz.syrorio.razcommonlib.entity.LearnedWordEntity;

/**
 * 已学单词分页数据
 */
public class LearnedWordPageEntity {

    /**
     * 已学单词累计
     */
    public Accumulation accumulation;

    /**
     * The JSON key differs from the field name, so without this annotation Gson would leave the
     * list null.
     */
    @SerializedName("words_list")
    public ArrayList<LearnedWordEntity> wordsList;

    /**
     * The three counts arrive as strings, so any arithmetic on them needs parsing first.
     */
    public static class Accumulation {
        /**
         * 重点词数
         */
        @SerializedName("key_word")
        public String keyWord;

        /**
         * 课标词数
         */
        @SerializedName("curriculum_word")
        public String curriculumWord;

        /**
         * 拓展词数
         */
        @SerializedName("advanced_word")
        public String advancedWord;
    }
}
