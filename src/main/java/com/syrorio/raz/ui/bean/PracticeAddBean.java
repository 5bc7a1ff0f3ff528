/*
 * Serializable record of one practice submission: total time, stars, score and the per-question
 * uploads in quiz_detail.
 */
package com.syrorio.raz.ui.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 练习提交数据类
 */
public class PracticeAddBean implements Serializable {
    /**
     * Fields are public and also have getters and setters, so both routes read and write the same
     * value; nothing here checks ranges or null.
     */
    public int duration;//question总用时
    public int stars;//本次练习获得的星数
    public int scores;//本次练习获得的分数
    public List<WordPractiseUpload> quiz_detail;//question提交内容

    public int getDuration() {
        return duration;
    }

    public List<WordPractiseUpload> getQuiz_detail() {
        return quiz_detail;
    }

    public int getScores() {
        return scores;
    }

    public int getStars() {
        return stars;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setQuiz_detail(List<WordPractiseUpload> quiz_detail) {
        this.quiz_detail = quiz_detail;
    }

    public void setScores(int scores) {
        this.scores = scores;
    }

    public void setStars(int stars) {
        this.stars = stars;
    }
}
