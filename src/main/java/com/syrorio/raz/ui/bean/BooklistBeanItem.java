/*
 * Passes its varargs on as one array, so one item can hold several books.
 */
package com.syrorio.raz.ui.bean;

import raz.syrorio.razcommonlib.entity.base.MultipleItem;

public class BooklistBeanItem extends MultipleItem {

    public BooklistBeanItem(int itemType, Object... data) {
        super(itemType, data);
    }

}
