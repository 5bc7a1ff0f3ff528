/*
 * Shows subject entries as theme labels and tracks which ones are selected by their id as strings.
 * toggleSelection adds or removes an id, and bindItem reads the same list to style each row.
 */
package com.syrorio.raz.adapter;

import android.content.Context;
import android.widget.TextView;

import com.syrorio.raz.R;

import java.util.ArrayList;
import java.util.List;

import raz.syrorio.razcommonlib.entity.SubjectEntity;

/**
 * 书籍主题
 */

public class ThemeAdapter extends BaseRecyclerAdapter<SubjectEntity> {
    /**
     * getSelected returns this list itself, so callers see later toggles and clears.
     */
    private List<String> selectedIds = new ArrayList<>();

    public ThemeAdapter(Context mContext) {
        super(mContext, R.layout.layout_book_theme_item, new ArrayList<>());
    }

    public void clearSelection() {
        selectedIds.clear();
    }

    public List<String> getSelected() {
        return selectedIds;
    }

    /**
     * Only changes the list; a row shows its new state once it is bound again.
     */
    public void toggleSelection(int position) {
        String idStr = String.valueOf(getItem(position).id);
        if (selectedIds.contains(idStr)) {
            selectedIds.remove(idStr);
        } else {
            selectedIds.add(idStr);
        }
    }

    @Override
    protected void bindItem(BaseViewHolder holder, SubjectEntity item) {
        TextView tvTheme = (TextView) holder.findView(R.id.tvTheme);
        // Ids are compared as strings, so id 7 matches the stored "7".
        if (selectedIds.contains(String.valueOf(item.id))) {
            tvTheme.setTextColor(0xFF2CBAFF);
            tvTheme.setBackgroundResource(R.drawable.round_stroke_2cbaff_bg_ffffff_r25);
        } else {
            // Resetting both colour and background keeps a reused view from keeping the selected
            // style.
            tvTheme.setTextColor(0xFF333333);
            tvTheme.setBackground(null);
        }
        tvTheme.setText(item.name);
    }
}
