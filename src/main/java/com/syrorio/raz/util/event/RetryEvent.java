package com.syrorio.raz.util.event;

/**
 * 重新加载
 */
public class RetryEvent {
}
