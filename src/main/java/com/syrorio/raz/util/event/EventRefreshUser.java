package com.syrorio.raz.util.event;

/**
 * 完善资料后刷新用户信息
 */
public class EventRefreshUser {
}
