/*
 * Tab model for the flyco tab layout: it returns a fixed title as the tab text and 0 for both icon
 * resources, so each tab shows only text.
 */
package com.syrorio.raz.ui.bean;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * 唤醒耳朵排行榜 tab（班级 / 学校 / 全国），只有文字没有图标
 */
public class WakeEarsRankTabEntity implements CustomTabEntity {
    private final String title;

    public WakeEarsRankTabEntity(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        // 0 is never a valid Android resource id, so no icon is supplied.
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
