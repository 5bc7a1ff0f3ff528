/*
 * Test-history list item; the best-accuracy and history-list row types are consecutive values of
 * the shared typeIncrease counter.
 */
package com.syrorio.raz.ui.bean;

import raz.syrorio.razcommonlib.entity.base.MultipleItem;

public class TestHistoryItem extends MultipleItem {
    public static final int TEST_HISTORY_HIGH = typeIncrease++;      //最高正确率
    public static final int TEST_HISTORY_LIST = typeIncrease++;      //历史记录中列表

    public TestHistoryItem(int itemType, Object data) {
        super(itemType, data);
    }
}
