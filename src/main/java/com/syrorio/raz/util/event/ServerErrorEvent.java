package com.syrorio.raz.util.event;

/**
 * 服务器出错，关闭正在显示的弹窗
 */
public class ServerErrorEvent {
}
