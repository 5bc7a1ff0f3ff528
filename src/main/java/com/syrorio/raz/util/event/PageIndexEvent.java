/*
 * Carries the index of the page the record list switched to.
 */
package com.syrorio.raz.util.event;

/**
 * 学习记录列表切换页
 */
public class PageIndexEvent {
    public int index;

    public PageIndexEvent(int index) {
        this.index = index;
    }
}
