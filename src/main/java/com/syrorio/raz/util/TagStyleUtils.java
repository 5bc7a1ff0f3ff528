/*
 * Switches tags in a TagContainerLayout between a selected and a plain style using fixed drawables
 * and colours, and joins subject ids into one comma-separated string.
 */
package com.syrorio.raz.util;

import co.lujun.androidtagview.TagContainerLayout;
import co.lujun.androidtagview.TagView;

import com.syrorio.raz.R;
import com.syrorio.raz.RazApplication;

import java.util.ArrayList;

import raz.syrorio.razcommonlib.entity.SubjectEntity;

/**
 * 标签选中和取消选中的样式
 */

public class TagStyleUtils {

    public static void selectTag(TagContainerLayout layout, int position) {
        // Out-of-range positions are ignored here, with the child count as the bound. deselectTag
        // has no such check, so its callers must keep the position in range.
        if (position < 0 || position >= layout.getChildCount()) {
            return;
        }
        TagView tag = layout.getTagView(position);
        tag.setBackgroundResource(R.drawable.round_stroke_42b0e2_r8);
        tag.setTagTextColor(RazApplication.getInstance().getResources().getColor(R.color.color_42b0e2));
    }

    public static void deselectTag(TagContainerLayout layout, int position) {
        TagView tag = layout.getTagView(position);
        tag.setBackgroundResource(R.drawable.round_white_r8);
        tag.setTagTextColor(RazApplication.getInstance().getResources().getColor(R.color.color_808080));
    }


    /**
     * 用逗号拼接科目的id
     */
    public static String joinSubjectIds(ArrayList<SubjectEntity> list) {
        // Ids 3, 5 and 8 give "3,5,8", with no trailing comma; an empty list gives "".
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i == list.size() - 1) {
                b.append("" + list.get(i).id);
            } else {
                b.append(list.get(i).id + ",");
            }
        }
        return b.toString();
    }
}
