/*
 * Carries the number of the page the practice turned to.
 */
package com.syrorio.raz.util.event;

/**
 * 听读练习翻到下一页
 */
public class PageEvent {
    public int page;

    public PageEvent(int page) {
        this.page = page;
    }
}
