package com.syrorio.raz.util.event;

/**
 * 防疲劳（护眼时长）设置结果
 */
public class FatigueEvent {
    /**
     * All fields default to 0 or false; set only those that match type.
     */
    public int type;          // 0 提交了设置，1 取消设置或按了返回
    public boolean enabled;   // 提交时：是否启用防疲劳提醒
    public int minutes;       // 提交时：提醒时长（分钟）
    public boolean counting;  // 取消时：是否正在倒计时
}
