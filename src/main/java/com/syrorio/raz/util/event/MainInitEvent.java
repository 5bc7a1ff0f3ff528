package com.syrorio.raz.util.event;

/**
 * 首页初始化完成
 */
public class MainInitEvent {
}
