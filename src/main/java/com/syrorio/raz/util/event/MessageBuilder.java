/*
 * Builds a tab-switch request through chained setters that return this. setType and setIndex both
 * write tabIndex, while setExtra, setData and setExtId all write subTab, so the last call in each
 * group wins.
 */
package com.syrorio.raz.util.event;

/**
 * 切换首页底部标签：0 首页（默认），1 作业，2 读本馆，3 我的；subTab 为标签内的子页
 */
public class MessageBuilder {
    public int tabIndex;
    public String subTab;

    public MessageBuilder setType(int tabIndex) {
        this.tabIndex = tabIndex;
        return this;
    }

    public MessageBuilder setIndex(int tabIndex) {
        this.tabIndex = tabIndex;
        return this;
    }

    public MessageBuilder setExtra(String subTab) {
        this.subTab = subTab;
        return this;
    }

    public MessageBuilder setData(String subTab) {
        this.subTab = subTab;
        return this;
    }

    public MessageBuilder setExtId(String subTab) {
        this.subTab = subTab;
        return this;
    }
}
