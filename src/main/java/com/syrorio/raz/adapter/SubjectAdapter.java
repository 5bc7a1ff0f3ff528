/*
 * Shows subject names as chips, drawing the one equal to the current selection in white on a blue
 * background and all others in gray. Changing the selection rebinds every row.
 */
package com.syrorio.raz.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.syrorio.raz.R;

import java.util.List;

import raz.syrorio.razcommonlib.entity.SubjectEntity;

public class SubjectAdapter extends BaseRecyclerAdapter<SubjectEntity> {

    /**
     * Null until setSelectedSubject is called, so at first no chip is highlighted.
     */
    private SubjectEntity selectedSubject;

    public SubjectAdapter(Context context, List<SubjectEntity> subjects) {
        super(context, R.layout.item_mybooks_subject, subjects);
    }

    @Override
    protected void bindItem(BaseViewHolder holder, SubjectEntity item) {
        TextView tvName = holder.findView(R.id.tvName);
        // Uses SubjectEntity.equals, so a different instance equal to the selection is also
        // highlighted.
        if (item.equals(selectedSubject)) {
            tvName.setTextColor(Color.WHITE);
            tvName.setBackgroundResource(R.drawable.round_mybooks_subject_blue);
        } else {
            tvName.setTextColor(0xff666666);
            tvName.setBackgroundResource(R.drawable.round_mybooks_subject_gray);
        }
        tvName.setText(item.name);
    }

    /**
     * notifyDataSetChanged rebinds all rows, so both the old and the new selection redraw.
     */
    public void setSelectedSubject(SubjectEntity selected) {
        selectedSubject = selected;
        notifyDataSetChanged();
    }
}
