package com.syrorio.raz.util.event;

/**
 * 初始化服务结束
 */
public class ServiceDestroyEvent {
}
