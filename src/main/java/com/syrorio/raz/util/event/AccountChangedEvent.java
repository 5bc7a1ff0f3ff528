/*
 * Carries two flags, account details changed and account switched, set by chained setters that
 * each return this; PhoneBindEvent.from reads both.
 */
package com.syrorio.raz.util.event;

/**
 * 账号信息变化（切换账号、开通会员等）后发出，收到后重新拉取学生信息
 */
public class AccountChangedEvent {
    public boolean changed;  // 账号信息有变化（如开通会员）
    public boolean switched; // 切换了账号

    public AccountChangedEvent setChanged(boolean changed) {
        this.changed = changed;
        return this;
    }

    public AccountChangedEvent setSwitched(boolean switched) {
        this.switched = switched;
        return this;
    }
}
