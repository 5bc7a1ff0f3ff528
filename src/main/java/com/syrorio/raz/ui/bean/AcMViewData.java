/*
 * Account-page list item wrapping a row type and its data; its two row types are consecutive
 * values of the shared typeIncrease counter.
 */
package com.syrorio.raz.ui.bean;

import raz.syrorio.razcommonlib.entity.base.MultipleItem;

public class AcMViewData extends MultipleItem {
    public static final int ACCOUNT_ITEM = typeIncrease++;      //账号管理页面
    public static final int ACCOUNT_ADD = typeIncrease++;

    public AcMViewData(int itemType, Object data) {
        super(itemType, data);
    }
}
