/*
 * Lists grade names and highlights the one equal to the stored grade in blue at 16sp, showing all
 * others in grey at 13sp. setGrade only stores the value, so the highlight moves when rows are
 * rebound; a null grade highlights no row.
 */
package com.syrorio.raz.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

import com.syrorio.raz.R;

import java.util.ArrayList;

public class LevelGradeAdapter extends BaseRecyclerAdapter<String> {
    private String grade;

    public LevelGradeAdapter(Context context) {
        super(context, R.layout.layout_level_grade_item, new ArrayList<String>());
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    @Override
    protected void bindItem(BaseViewHolder holder, String item) {
        TextView tvGradeName = (TextView) holder.findView(R.id.tvGradeName);
        // Exact, case-sensitive string comparison decides the highlighted row.
        if (item.equals(grade)) {
            tvGradeName.setTextColor(0xff2CBAFF);
            tvGradeName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        } else {
            tvGradeName.setTextColor(0xff666666);
            tvGradeName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        }

        tvGradeName.setText(item);
    }
}
