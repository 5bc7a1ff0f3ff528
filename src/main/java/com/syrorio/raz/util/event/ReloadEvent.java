/*
 * Carries only the int type that tells subscribers why to reload.
 */
package com.syrorio.raz.util.event;

/**
 * 单词列表需要重新加载：0 单词本变化，1 练习结束
 */
public class ReloadEvent {
    public int type;

    public ReloadEvent(int type) {
        this.type = type;
    }
}
