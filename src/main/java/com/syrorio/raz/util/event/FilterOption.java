/*
 * Reports one step result: the constructor sets type, then withCounts fills score and total or
 * withDuration fills duration, each returning this for chaining.
 */
package com.syrorio.raz.util.event;

/**
 * 书籍详情页步骤完成情况：type 1 词汇练习得分，type 0 点读卡学习时长
 */
public class FilterOption {
    public int type;
    public int score;
    public int total;
    public long duration;

    public FilterOption(int type) {
        this.type = type;
    }

    public FilterOption withCounts(int score, int total) {
        this.score = score;
        this.total = total;
        return this;
    }

    public FilterOption withDuration(long duration) {
        this.duration = duration;
        return this;
    }
}
