/*
 * Lists VIP purchase options and marks one row as selected with a distinct background.
 * selectedIndex starts at 0, so the first row is selected until setSelectedIndex changes it and
 * rebinds every row. A product's tip text is shown only when non-empty.
 */
package com.syrorio.raz.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.syrorio.raz.R;

import java.util.ArrayList;

import raz.syrorio.razcommonlib.entity.VipProductEntity;

public class VipProductAdapter extends BaseRecyclerAdapter<VipProductEntity> {
    private int selectedIndex = 0;

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        // The whole list is rebound so that both the previously selected row and the new one
        // update their backgrounds.
        notifyDataSetChanged();
    }

    public VipProductAdapter(Context context) {
        super(context, R.layout.item_vip_product, new ArrayList<>());

    }

    @Override
    protected void bindItem(BaseViewHolder holder, VipProductEntity item) {
        View rootView = holder.findView(R.id.rootView);
        holder.setText(R.id.tvTime, item.validity);
        // Appending an empty string turns the price into text before setting it.
        holder.setText(R.id.tvMoney, item.price+"");
        holder.setText(R.id.tvDetail, item.price_month);
        TextView tvTips = (TextView) holder.findView(R.id.tvTips);
        if (TextUtils.isEmpty(item.tip)) {
            tvTips.setVisibility(View.GONE);
        } else {
            tvTips.setVisibility(View.VISIBLE);
            tvTips.setText(item.tip);
        }
        // The row's layout position is compared, so an index outside the list leaves every row
        // unselected.
        if (holder.getLayoutPosition() == selectedIndex) {
            rootView.setBackground(context.getResources().getDrawable(R.drawable.bg_item_vip_product_s));
        } else {
            rootView.setBackground(context.getResources().getDrawable(R.drawable.bg_item_vip_product_n));
        }
    }
}
