/*
 * Shows plain subject names as tags, with the text set from the position-aware bind hook.
 */
package com.syrorio.raz.adapter;

import android.content.Context;
import android.widget.TextView;

import com.syrorio.raz.R;

import java.util.List;

public class SubjectTagAdapter extends BaseRecyclerAdapter<String> {

    public SubjectTagAdapter(Context context, List<String> subjectNames) {
        super(context, R.layout.item_subject_tag, subjectNames);
    }


    /**
     * Left empty because all binding happens in bindItemWithPosition.
     */
    @Override
    protected void bindItem(BaseViewHolder helper, String s) {
    }

    /**
     * The position is not used; only the string is written to the tag.
     */
    @Override
    protected void bindItemWithPosition(BaseViewHolder helper, String s, int position) {
        TextView textView = (TextView) helper.findView(R.id.tvSubject);
        textView.setText(s);
    }
}
