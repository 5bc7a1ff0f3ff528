/*
 * Subject list item; the learning and learned row types come from the shared typeIncrease counter,
 * while the two book row types are fixed at 1 and 2.
 */
package com.syrorio.raz.ui.bean;

import raz.syrorio.razcommonlib.entity.base.MultipleItem;

public class SubjectLearnItem extends MultipleItem {
    public static final int SUBJECT_LEARNING = typeIncrease++;
    public static final int SUBJECT_LEARNED = typeIncrease++;
    public static final int BOOK_DONE_LIST = 1 ; //已完成精读书籍
    public static final int BOOK_FINISHED_TASK = 2 ; //精读任务列表

    public SubjectLearnItem(int itemType, Object data) {
        super(itemType, data);
    }
}
