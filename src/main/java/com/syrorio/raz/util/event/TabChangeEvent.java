/*
 * Carries the target tab index, set through a setter that returns this.
 */
package com.syrorio.raz.util.event;

/**
 * 网页要求切换首页标签
 */
public class TabChangeEvent {
    public int index;

    public TabChangeEvent setIndex(int index) {
        this.index = index;
        return this;
    }
}
