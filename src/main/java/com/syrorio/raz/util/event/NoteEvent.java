package com.syrorio.raz.util.event;

/**
 * 笔记本内容变化
 */
public class NoteEvent {
}
