/*
 * Homework list item with two fixed row types, 1 for unfinished and 2 for finished.
 */
package com.syrorio.raz.ui.bean;

import raz.syrorio.razcommonlib.entity.base.MultipleItem;

public class TaskHomeworkItem extends MultipleItem {
    public static final int UNFINISH = 1;//未完成
    public static final int FINISH = 2;//完成

    public TaskHomeworkItem(int itemType, Object data) {
        super(itemType, data);
    }
}
