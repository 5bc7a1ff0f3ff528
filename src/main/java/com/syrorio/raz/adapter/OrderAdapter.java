/*
 * Binds one purchase record per row: the reference label and payment method come from buy_type,
 * the status badge from status, and the time is reformatted from pay_time. The adapter is created
 * with a null initial list.
 */
package com.syrorio.raz.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.syrorio.raz.R;

import java.util.Locale;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.format.DateTimeFormatter;

import raz.syrorio.razcommonlib.entity.OrderEntity;

public class OrderAdapter extends BaseRecyclerAdapter<OrderEntity> {

    public OrderAdapter(Context context) {
        super(context, R.layout.item_vip_history, null);
    }

    @Override
    protected void bindItem(BaseViewHolder holder, OrderEntity item) {

        TextView tvOrderNum = (TextView) holder.findView(R.id.tvOrderNum);
        TextView tvOrderState = (TextView) holder.findView(R.id.tvOrderState);
        TextView tvOrderContent = (TextView) holder.findView(R.id.tvOrderContent);
        TextView tvOrderMoney = (TextView) holder.findView(R.id.tvOrderMoney);
        TextView tvActiveWay = (TextView) holder.findView(R.id.tvActiveWay);
        TextView tvActiveTime = (TextView) holder.findView(R.id.tvActiveTime);

        // The card-number label is the default and is replaced by the order-number label only for
        // online payment.
        String orderNum = "卡号：" + item.order_id;
        String orderWay = "支付方式：";
        // A String switch throws NullPointerException on a null buy_type; "1" means online
        // payment, "2" activation card, and any other value is shown as manual activation.
        switch (item.buy_type) {
            //支付类型 1:线上 2:激活卡
            case "1":
                orderNum = "订单号：" + item.order_id;
                orderWay += "线上支付";
                break;
            case "2":
                orderWay += "激活卡激活";
                break;
            default:
                orderWay += "人工开通";
                break;
        }

        tvOrderNum.setText(orderNum);

        // Only status "1" gets the grey "success" badge; every other value, null included, gets
        // the orange "processing" badge.
        if ("1".equals(item.status)) {
            tvOrderState.setBackgroundResource(R.drawable.round_stroke_999999_r2);
            tvOrderState.setTextColor(Color.parseColor("#999999"));
            tvOrderState.setText("成功");
        } else {
            tvOrderState.setBackgroundResource(R.drawable.round_stroke_ff7400_r2);
            tvOrderState.setTextColor(Color.parseColor("#FF7400"));
            tvOrderState.setText("处理中");
        }
        tvOrderContent.setText(item.product_name);
        tvOrderMoney.setText(TextUtils.concat("¥", item.amount));
        tvActiveWay.setText(orderWay);

        org.threeten.bp.format.DateTimeFormatter formatter;
        formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
        // pay_time must match the pattern exactly, seconds included; otherwise parse throws
        // DateTimeParseException and the bind fails.
        LocalDateTime ldt = LocalDateTime.parse(item.pay_time, formatter);

        // Reformatting without the seconds field drops them, so "… 14:05:33" is shown as "…
        // 14:05".
        formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
        String payTime = ldt.format(formatter);
        tvActiveTime.setText(payTime);
    }
}
