/*
 * Task list item whose category and item row types take consecutive typeIncrease values at class
 * initialization, so their exact numbers depend on which such classes initialize first.
 */
package com.syrorio.raz.ui.bean;

import raz.syrorio.razcommonlib.entity.base.MultipleItem;

/**
 * 金豆任务
 */
public class BeanTaskViewData extends MultipleItem {
    public static final int SNOW_BEAN_TASK_CATEGORY = typeIncrease++;//金豆任务 大类型
    public static final int SNOW_BEAN_TASK_ITEM = typeIncrease++;//金豆任务  小item
    public BeanTaskViewData(int itemType, Object data) {
        super(itemType, data);
    }
}
