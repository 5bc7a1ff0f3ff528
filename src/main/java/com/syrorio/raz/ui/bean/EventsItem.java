/*
 * Events list item with three fixed row types (ongoing, past, heading) whose getData is typed as
 * T, so callers read the data without a cast.
 */
package com.syrorio.raz.ui.bean;

import raz.syrorio.razcommonlib.entity.base.MultipleItem;

/**
 * @desc 更多界 亲子共读活动列表 item
 */

public class EventsItem<T> extends MultipleItem {

    public static final int EVENT_CONTENT_ING = 1;//正在进行
    public static final int EVENT_CONTENT_ED = 2;//历史活动
    public static final int EVENT_TITLE = 3;//明细标题

    public EventsItem(int itemType, T data) {
        super(itemType, data);
    }

    @Override
    public T getData() {
        return super.getData();
    }
}
