package com.syrorio.raz.adapter;

import android.content.Context;
import android.widget.TextView;

import com.syrorio.raz.R;

import java.util.List;

import raz.syrorio.razcommonlib.entity.AreaEntity;

/**
 * One row per area, showing only its district name.
 */
public class SchoolAreaAdapter extends BaseRecyclerAdapter<AreaEntity> {

    public SchoolAreaAdapter(Context context, List<AreaEntity> mList) {
        super(context, R.layout.item_select_school, mList);
    }

    @Override
    protected void bindItem(BaseViewHolder holder, AreaEntity entity) {
        TextView tvName = (TextView) holder.findView(R.id.tvName);
        tvName.setText(entity.district);
    }

}
