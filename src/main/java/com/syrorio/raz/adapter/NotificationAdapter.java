/*
 * Binds notification rows with time, content and an unread dot.
 */
package com.syrorio.raz.adapter;

import android.content.Context;

import com.syrorio.raz.R;

import java.util.ArrayList;

import raz.syrorio.razcommonlib.entity.NotificationEntity;

public class NotificationAdapter extends BaseRecyclerAdapter<NotificationEntity> {

    public NotificationAdapter(Context context) {
        super(context, R.layout.item_notification, new ArrayList<>());
    }

    @Override
    protected void bindItem(BaseViewHolder holder, NotificationEntity item) {
        holder.setText(R.id.tvTime, item.create_time);
        holder.setText(R.id.tvContent, item.content);
        // Status is compared as a string, so only the text "0" shows the dot and a null status
        // hides it.
        holder.setVisible(R.id.ivRedPoint, ("0".equals(item.status))); // 0 : 未读
    }
}
