/*
 * Word-detail list item whose meaning and sentence row types are consecutive values of the shared
 * typeIncrease counter.
 */
package com.syrorio.raz.ui.bean;

import raz.syrorio.razcommonlib.entity.base.MultipleItem;

/**
 * 单词详情页面
 */
public class WordDetailItem extends MultipleItem {
    public static final int WORD_MEAN = typeIncrease++;
    public static final int WORD_SENTENCE = typeIncrease++;

    public WordDetailItem(int itemType, Object data) {
        super(itemType, data);
    }
}
