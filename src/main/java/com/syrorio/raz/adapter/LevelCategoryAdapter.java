/*
 * Lists level categories and highlights the one whose cid matches selectedCid with white text and
 * a filled rounded background. All other categories get grey text and no background.
 */
package com.syrorio.raz.adapter;

import android.content.Context;
import android.widget.TextView;

import com.syrorio.raz.R;

import java.util.ArrayList;

import raz.syrorio.razcommonlib.entity.CatEntityV3;

public class LevelCategoryAdapter extends BaseRecyclerAdapter<CatEntityV3> {


    /**
     * Defaults to 0, so nothing is highlighted until it is set, unless a category has cid 0.
     */
    private int selectedCid;


    public LevelCategoryAdapter(Context context) {
        super(context, R.layout.layout_level_category_item, new ArrayList<CatEntityV3>());
    }


    @Override
    protected void bindItem(BaseViewHolder holder, CatEntityV3 item) {
        TextView tvCatName = (TextView) holder.findView(R.id.tvCatName);

        // Both branches set the text color and background, so a recycled row never keeps a
        // previous highlight.
        if (item.cid == selectedCid) {
            tvCatName.setTextColor(0xFFFFFFFF);
            tvCatName.setBackgroundResource(R.drawable.round_fill_2cbaff);
        } else {
            tvCatName.setTextColor(0xff666666);
            tvCatName.setBackground(null);
        }
        tvCatName.setText(item.name);

    }

    /**
     * Only stores the id. Rows change when they are next bound.
     */
    public void setSelectedCid(int cid) {
        selectedCid = cid;
    }
}
