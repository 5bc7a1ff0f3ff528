/*
 * Builds and binds the event list for the current student, mixing event cards with one text header
 * above the first ended event. buildItems turns EventEntity lists into typed items: 1 for
 * not-ended events, 2 for ended ones, 3 for the header. appendEvents adds a page and refreshEvents
 * replaces the list and resets the header flag first. bindEvent sizes each card from the screen
 * width, chooses its state icon and mask from status, and wires cover and link taps to native
 * routing, web pages or the weekly activity screen.
 */
package com.syrorio.raz.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrorio.raz.R;
import com.syrorio.raz.ui.activity.EventWebActivity;
import com.syrorio.raz.ui.activity.EventWeekActivity;
import com.syrorio.raz.ui.activity.WebActivity;
import com.syrorio.raz.ui.bean.EventsItem;
import com.syrorio.raz.util.BannerRouter;
import com.syrorio.raz.util.EventTracker;
import com.syrorio.raz.util.ImageUtils;
import com.syrorio.raz.util.LogUtils;
import com.syrorio.raz.util.ScreenUtil;
import com.syrorio.raz.util.SessionManager;
import com.syrorio.raz.util.UserPrefs;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import raz.syrorio.razcommonlib.db.StudentEntity;
import raz.syrorio.razcommonlib.entity.BannerEntity;
import raz.syrorio.razcommonlib.entity.EventEntity;

public class EventAdapter extends MultipleItemAdapter<EventsItem> {
    private StudentEntity student;
    private EventTracker tracker;
    /**
     * Passed to BannerRouter when an event opens a native route.
     */
    private UserPrefs jumper;

    /**
     * Stays true across appendEvents calls so later pages add no second history header; only
     * refreshEvents clears it.
     */
    private boolean hasHistoryHeader = false;
    /**
     * Set once any non-ended event has been built and never set back to false in this class, so it
     * also stays true across refreshes.
     */
    private boolean hasOngoingItem = false;

    public EventAdapter(Context context, StudentEntity student, EventTracker tracker, UserPrefs jumper) {
        super(context, new ArrayList<>());

        putLayoutRes(1, R.layout.item_event);
        putLayoutRes(2, R.layout.item_event);
        // Types 1 and 2 share the event card layout; type 3 is the text header.
        putLayoutRes(3, R.layout.item_event_tv);

        this.student = student;
        this.tracker = tracker;
        this.jumper = jumper;
    }

    public void appendEvents(List<EventEntity> events) {
        List<EventsItem> items = new ArrayList<>();
        buildItems(items, events);
        appendItems(items);
    }

    public void refreshEvents(List<EventEntity> events) {
        hasHistoryHeader = false;
        List<EventsItem> items = new ArrayList<>();
        buildItems(items, events);
        setItems(items);
    }

    @Override
    protected void bindItem(BaseViewHolder holder, EventsItem item) {
        if (item == null) return;
        if (item.getItemType() == 1 ||
                item.getItemType() == 2) {
            bindEvent(holder, (EventEntity) item.getData());
        } else {
            // Header items carry a String, so toString() yields the header text.
            holder.setText(R.id.tvType, item.getData().toString());
        }
    }

    public boolean hasOngoingEvents() {
        return hasOngoingItem;
    }

    protected void bindEvent(BaseViewHolder holder, EventEntity entity) {
        RelativeLayout rootView = holder.findView(R.id.rootView);
        ImageView cover = holder.findView(R.id.ivCover);
        ImageView ivState = holder.findView(R.id.ivState);
        View mask = holder.findView(R.id.mask);
        TextView tvLink = holder.findView(R.id.tvLink);

        // Link button, shown only on ended events with a link_title. An empty link_url falls back
        // to link_count_url with sharing off; otherwise link_url opens with sharing on.
        tvLink.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putParcelable("event", entity);
            if(TextUtils.isEmpty(entity.link_url)){
                bundle.putBoolean("share",false);
                WebActivity.startWithBundle(context, entity.link_count_url, bundle);
            }else{
                bundle.putBoolean("share",true);
                WebActivity.startWithBundle(context, entity.link_url, bundle);
            }
            tracker.reportStudySection(context, "点击获奖名单", entity.name);
        });

        // The checks run in order and the first match wins: native route for an ongoing non-web
        // event, then the web homepage, then ready_url for status 1, then either the personalised
        // page or the weekly screen.
        cover.setOnClickListener(view -> {

            // 判断是否原生打开
            if (entity.is_web == 0 && entity.status == 2 && !TextUtils.isEmpty(entity.route)) {
                BannerEntity bannerEntity = new BannerEntity();
                bannerEntity.type = 1;
                bannerEntity.route = entity.route;
                bannerEntity.ext_id = String.valueOf(entity.id);
                BannerRouter.openBanner(context, bannerEntity, SessionManager.getCurrentStudent(), jumper);
                return;
            }

            // 网页打开
            if (entity.is_web == 1 && !TextUtils.isEmpty(entity.homepage_url)) {
                WebActivity.start(context, entity.homepage_url);
                return;
            }

            // 打开另外地址
            if (entity.status == 1 && !TextUtils.isEmpty(entity.ready_url)) {
                WebActivity.start(context, entity.ready_url);
                return;
            }

            if (entity.has_click_activity == 0) {  // 打开
                // The personalised URL needs the student's name and class, so with no student the
                // tap does nothing.
                if (student == null) {
                    return;
                }

                String url;
                try {
                    StringBuilder sb = new StringBuilder();
                    sb.append(entity.homepage_url);
                    sb.append("?name=");
                    // "" + name turns a null name into the text "null" before UTF-8 encoding, so
                    // the call never receives null.
                    sb.append(URLEncoder.encode("" + student.name, "utf-8"));
                    sb.append("&class=");
                    sb.append(URLEncoder.encode("" + student.class_name, "utf-8"));
                    // Both branches write the pic key, so an empty portrait yields a bare "&pic="
                    // and a set one is appended as it is.
                    if (TextUtils.isEmpty(student.portrait)) {
                        sb.append("&pic=");
                    } else {
                        sb.append("&pic=");
                        sb.append(student.portrait);
                    }
                    url = sb.toString();

                    Bundle bundle = new Bundle();
                    bundle.putParcelable("event", entity);
                    // Stores the layout position minus one under "position".
                    bundle.putInt("position", holder.getLayoutPosition() - 1);
                    EventWebActivity.start(context, url, bundle);

                    tracker.reportStudySection(context, "点击活动", entity.name);
                } catch (UnsupportedEncodingException e) {
                    LogUtils.logWarning(e.getMessage());
                }
            } else {  // 打开
                // Reached when has_click_activity is not 0.
                EventWeekActivity.start(context,entity);
            }
        });

        int pl = rootView.getPaddingLeft();
        int pr = rootView.getPaddingRight();
        int pt = rootView.getPaddingTop();
        int pb = rootView.getPaddingBottom();

        // The cover spans the screen width minus the root's side padding at an aspect ratio of
        // 2:1. Example: a screen 1080 px wide with 30 px padding on each side gives a cover of
        // 1020 x 510, and the root height is top padding + 510 + bottom padding.
        int width = (int) ScreenUtil.screenWidth - pl - pr;
        int height = width / 2;

        int rView = ScreenUtil.screenWidth;
        int cTop = pt;
        int vHeight = cTop + height + pb;

        rootView.setLayoutParams(new RelativeLayout.LayoutParams(rView, vHeight));
        cover.setLayoutParams(new RelativeLayout.LayoutParams(width, height));

        ImageUtils.loadImageOptionalCrop(context,entity.img_url_small, cover, R.mipmap.bg_load_event,false);

        // Status 1, 2 and any other value keep the cover tappable with no mask; only status 3
        // shows the mask and turns clicks off. The setClickable calls come after
        // setOnClickListener, which makes a view clickable, so status 3 can still switch the cover
        // back to not clickable.
        switch (entity.status) {
            case 1: // 待定
                ivState.setImageResource(R.mipmap.ic_event_unstart);
                mask.setVisibility(View.GONE);
                tvLink.setVisibility(View.GONE);
                cover.setClickable(true);
                break;

            case 2: // 进行中
                ivState.setImageResource(R.mipmap.ic_event_going);
                mask.setVisibility(View.GONE);
                tvLink.setVisibility(View.GONE);
                cover.setClickable(true);
                break;

            case 3: // 已经结束
                ivState.setImageResource(R.mipmap.ic_event_end);
                mask.setVisibility(View.VISIBLE);
                if(!TextUtils.isEmpty(entity.link_title)){
                    tvLink.setText(entity.link_title);
                    tvLink.setVisibility(View.VISIBLE);
                } else {
                    tvLink.setVisibility(View.GONE);
                }
                cover.setClickable(false);
                break;

            default: // 未开始
                ivState.setImageResource(R.mipmap.ic_event_unstart);
                mask.setVisibility(View.GONE);
                tvLink.setVisibility(View.GONE);
                cover.setClickable(true);
                break;
        }
    }

    /**
     * Keeps input order and inserts the "历史活动" header once, just before the first ended event it
     * meets. Example: statuses [2, 3, 3] give items of type [1, 3, 2, 2].
     */
    private void buildItems(List<EventsItem> items, List<EventEntity> list) {
        EventEntity entity;
        int length = list.size();
        for (int i = 0; i < length; ++i) {
            entity = list.get(i);
            if (entity.status == 3) {  // 已结束
                if (!hasHistoryHeader) {
                    items.add(new EventsItem(3, "历史活动"));
                    hasHistoryHeader = true;
                }

                items.add(new EventsItem(2, entity));
            } else {  // 进行中
                if (!hasOngoingItem) {
                    hasOngoingItem = true;
                }
                items.add(new EventsItem(1, entity));
            }
        }
    }

    @Override
    protected void bindItemWithPayloads(BaseViewHolder holder, EventsItem item, List<Object> payloads) {

    }

}
