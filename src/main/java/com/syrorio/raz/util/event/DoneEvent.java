package com.syrorio.raz.util.event;

/**
 * 完成了一次听读练习或测验，学习记录需要刷新
 */
public class DoneEvent {
}
