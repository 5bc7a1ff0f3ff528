/*
 * Lists reading levels as checkboxes labelled with a level prefix, ticks those found in a
 * separately supplied selection list, and reports each tap with its new checked state and adapter
 * position.
 */
package com.syrorio.raz.adapter;

import android.content.Context;
import android.widget.CheckBox;

import com.syrorio.raz.R;

import java.util.ArrayList;
import java.util.List;

public class SearchLevelAdapter extends BaseRecyclerAdapter<String> {

    private OnLevelCheckedListener levelListener;
    /**
     * Selected levels, compared by string equality against each row's item; this list is separate
     * from the rows themselves, so replacing it only refreshes the ticks.
     */
    private List<String> levels = new ArrayList<>();

    public void setLevels(List<String> levels) {
        this.levels = levels;
        notifyDataSetChanged();
    }

    public SearchLevelAdapter(Context context) {
        super(context, R.layout.item_search_result_level, new ArrayList<>());
    }

    @Override
    protected void bindItem(BaseViewHolder holder, String s) {
        CheckBox checkboxLevel = (CheckBox) holder.findView(R.id.checkboxLevel);
        checkboxLevel.setChecked(levels.contains(s));
        checkboxLevel.setOnClickListener(v -> {
            checkboxLevel.setChecked(checkboxLevel.isChecked());
            // The registered listener is called with no null check, so one must be set through
            // setOnItemClickListener before any row is tapped.
            levelListener.onLevelChecked(checkboxLevel.isChecked(), holder.getAdapterPosition());
        });
        checkboxLevel.setText("级别" + s);
    }


    public void setOnItemClickListener(OnLevelCheckedListener listener) {
        this.levelListener = listener;
    }

    public interface OnLevelCheckedListener {
        void onLevelChecked(boolean isChecked, int position);
    }

}
