/*
 * Carries one tag string, set once by the constructor.
 */
package com.syrorio.raz.util.event;

/**
 * 切换到作业页
 */
public class TaskFragmentEvent {
    public String tag;

    public TaskFragmentEvent(String tag) {
        this.tag = tag;
    }
}
