/*
 * Both flags start true for a plain phone binding; from() clears bound, keeps the
 * AccountChangedEvent, and sets accountChanged only for a non-null change or switch.
 */
package com.syrorio.raz.util.event;

/**
 * 绑定手机号成功、或账号变化后学生信息刷新完成时发出
 */
public class PhoneBindEvent {
    public boolean bound = true;      // 手机号已绑定/学生信息已更新
    public boolean success = true;
    public boolean accountChanged;    // 由账号变化引起
    public AccountChangedEvent account;

    public PhoneBindEvent from(AccountChangedEvent account) {
        this.account = account;
        this.accountChanged = account != null && (account.changed || account.switched);
        this.bound = false;
        return this;
    }
}
