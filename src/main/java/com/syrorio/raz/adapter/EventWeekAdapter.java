/*
 * Binds each week of an event into a card that shows "done/total" reading progress and a cover
 * image, with a mask over locked weeks. Tapping the cover opens that week's book list, passing
 * along the event and event type given to the constructor. Tapping the mask only shows a "not
 * unlocked yet" warning toast.
 */
package com.syrorio.raz.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrorio.raz.R;
import com.syrorio.raz.ui.activity.EventBooksActivity;
import com.syrorio.raz.util.ImageUtils;
import com.syrorio.raz.util.ToastUtils;

import java.util.List;

import raz.syrorio.razcommonlib.entity.EventEntity;
import raz.syrorio.razcommonlib.entity.EventWeekEntity;

/**
 * 周视图
 */
public class EventWeekAdapter extends BaseRecyclerAdapter<EventWeekEntity> {

    private EventEntity event;
    private int eventType;
    /**
     * Only index 3 is read in this class, as the background of the locked-week mask.
     */
    private int[] roundConerDrawables = new int[]{R.drawable.round_conner_ee5997f9, R.drawable.round_conner_eee85997,
            R.drawable.round_conner_eefb8a65, R.drawable.round_conner_330000};

    public EventWeekAdapter(Context context, int eventType, List<EventWeekEntity> eventDayEntities, EventEntity event) {
        super(context, R.layout.page_event, eventDayEntities);
        this.event = event;
        this.eventType = eventType;
    }

    @Override
    public void bindItem(BaseViewHolder helper, EventWeekEntity item) {
        TextView tvProgress = helper.findView(R.id.tvProgress);
        // For example, read_num 2 and total 5 give "已完成: 2/5".
        tvProgress.setText(TextUtils.concat("已完成: ", String.valueOf(item.read_num), "/", String.valueOf(item.total)));
        RelativeLayout rlMask = helper.findView(R.id.rlMask);
        ImageView ivEvent = helper.findView(R.id.ivWeekCover);
        ImageUtils.loadImageOptionalCrop(context, item.img_url, ivEvent,
                R.mipmap.bg_event_week_def, false);
        // Status 0 marks a locked week. Both branches set the mask's visibility so that a recycled
        // holder never keeps a mask from an earlier item.
        if (item.status == 0) {// 没解锁
            rlMask.setBackground(context.getResources().getDrawable(roundConerDrawables[3]));
            rlMask.setVisibility(View.VISIBLE);
        } else {
            rlMask.setVisibility(View.GONE);
        }
        // 点击图片跳转
        helper.findView(R.id.ivWeekCover).setOnClickListener(v -> {
            // A week with total 0 has no books, so tapping its cover does nothing.
            if (item.total > 0) {
                EventBooksActivity.start(context, eventType, item, event);
            }
        });
        // 点击蒙层提示暂时未解锁
        rlMask.setOnClickListener(view -> ToastUtils.showWarningToast("该学习计划还没有解锁，请耐心等待哦~"));
    }
}
