/*
 * Shows one row per score (snow bean) entry with its name, time and amount, plus a sign and colour
 * chosen from the entry's balance field.
 */
package com.syrorio.raz.adapter;

import android.content.Context;

import com.syrorio.raz.R;
import com.syrorio.raz.util.DateUtils;

import java.util.ArrayList;

import raz.syrorio.razcommonlib.entity.SnowBeanDetailEntity;

public class SnowBeanDetailAdapter extends BaseRecyclerAdapter<SnowBeanDetailEntity> {

    public SnowBeanDetailAdapter(Context context) {
        super(context, R.layout.layout_snowbeandetail_item, new ArrayList<>());
    }

    @Override
    protected void bindItem(BaseViewHolder holder, SnowBeanDetailEntity snowBeanDetailEntity) {
        holder.setText(R.id.tvXuedouIncomeName, snowBeanDetailEntity.name);
        String oldpattern = "yyyy-MM-dd HH:mm:ss";
        String newpattern = "yyyy-MM-dd HH:mm";
        // The stored time has seconds precision; reformatting from the old pattern to the new one
        // drops the seconds, so a value at 08:30:15 is shown as 08:30.
        String time = DateUtils.reformatDateTime(snowBeanDetailEntity.create_time, oldpattern, newpattern);
        holder.setText(R.id.tvXuedouIncomeTime, time);
        holder.setText(R.id.tvXuedouIncomeNum, snowBeanDetailEntity.score);
        // Only the string "1" gives "+" and the first colour; any other value, including null,
        // gives "-" and the second colour.
        if ("1".equals(snowBeanDetailEntity.balance)) {
            holder.setText(R.id.tvXuedouIncomeSign, "+");
            holder.setTextColor2(R.id.tvXuedouIncomeNum, 0xFF29CEA3);
            holder.setTextColor2(R.id.tvXuedouIncomeSign, 0xFF29CEA3);
        } else {
            holder.setText(R.id.tvXuedouIncomeSign, "-");
            holder.setTextColor2(R.id.tvXuedouIncomeNum, 0xFFA6A6A6);
            holder.setTextColor2(R.id.tvXuedouIncomeSign, 0xFFA6A6A6);
        }
    }
}
