/*
 * Shows daily check-in stars in a grid and today's book, built from a WakeEarsEntity passed in the
 * arguments. initView finds the views, wires the book cover and the read button to readTodayBook,
 * and draws the first entity through refresh, which the host can call again with newer data;
 * refresh also writes the entity back into the arguments. readTodayBook opens today's book detail
 * tagged with the activity id and reports the tap.
 */
package com.syrorio.raz.ui.fragment;

import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrorio.raz.R;
import com.syrorio.raz.adapter.WakeEarsPunchAdapter;
import com.syrorio.raz.ui.activity.BookDetailActivity;
import com.syrorio.raz.ui.activity.WakeEarsMainActivity;
import com.syrorio.raz.util.EventTracker;
import com.syrorio.raz.util.ImageUtils;

import javax.inject.Inject;

import raz.syrorio.razcommonlib.entity.EventEntity;
import raz.syrorio.razcommonlib.entity.WakeEarsEntity;
import raz.syrorio.razcommonlib.entity.WakeEarsToadyBookEntity;

/**
 * 唤醒你的耳朵 —— 阅读打卡（每日星星、雪豆和今日读本）
 */
public class WakeEarsPunchFragment extends BaseFragment {
    @Inject
    EventTracker eventTracker;

    private RecyclerView rvPunchList;
    private ImageView ivTodayBook;
    private TextView tvTodayBookName;
    private TextView tvGoRead;

    /**
     * Read from the arguments, defaulting to 0, and used as the event id when opening the book.
     */
    private int actId;
    /**
     * Last entity passed to refresh, kept even when the views are not ready yet; readTodayBook
     * reads it.
     */
    private WakeEarsEntity wakeEarsEntity;

    public static WakeEarsPunchFragment newInstance(int actId, WakeEarsEntity entity) {
        WakeEarsPunchFragment fragment = new WakeEarsPunchFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("actId", actId);
        bundle.putParcelable("entity", entity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void injectComponent() {
        fragmentComponent.inject(this);
    }

    @Override
    public void initView() {
        // getArguments() must be set, as newInstance does, or this throws a NullPointerException.
        actId = getArguments().getInt("actId", 0);
        rvPunchList = (RecyclerView) getView().findViewById(R.id.rvPunchList);
        ivTodayBook = (ImageView) getView().findViewById(R.id.ivTodayBook);
        tvTodayBookName = (TextView) getView().findViewById(R.id.tvTodayBookName);
        tvGoRead = (TextView) getView().findViewById(R.id.tvGoRead);

        // 每行 7 天
        rvPunchList.setLayoutManager(new GridLayoutManager(activity, 7));
        // Turned off so that the grid does not take part in nested scrolling inside its scrolling
        // parent.
        rvPunchList.setNestedScrollingEnabled(false);
        tvGoRead.setOnClickListener(v -> readTodayBook());
        ivTodayBook.setOnClickListener(v -> readTodayBook());

        refresh(getArguments().getParcelable("entity"));
    }

    /**
     * 活动数据刷新后更新打卡列表和今日读本
     */
    public void refresh(WakeEarsEntity entity) {
        wakeEarsEntity = entity;
        // Before initView has found the views, the entity is only remembered and nothing is drawn.
        if (entity == null || rvPunchList == null) {
            return;
        }
        if (getArguments() != null) {
            // Updating the arguments means a recreated fragment draws the latest entity rather
            // than the one from newInstance.
            getArguments().putParcelable("entity", entity);
        }
        if (entity.starBeanList != null) {
            // A new adapter replaces the old one each time; when starBeanList is null the previous
            // grid stays.
            rvPunchList.setAdapter(new WakeEarsPunchAdapter(activity, entity.starBeanList));
        }
        WakeEarsToadyBookEntity book = entity.todayBook;
        if (book != null) {
            ImageUtils.loadImageOptionalCrop(activity, book.pic, ivTodayBook, R.mipmap.default_img, false);
            tvTodayBookName.setText(book.name);
        }
        // todayIsRead 1 shows the already-checked-in text; any other value invites the user to
        // read.
        tvGoRead.setText(entity.todayIsRead == 1 ? "今日已打卡" : "去阅读打卡");
    }

    private void readTodayBook() {
        // Both the cover and the button go through here, and without today's book a tap does
        // nothing.
        if (wakeEarsEntity == null || wakeEarsEntity.todayBook == null) {
            return;
        }
        EventEntity event = new EventEntity();
        event.id = actId;
        // 读完回来刷新打卡状态
        ((WakeEarsMainActivity) activity).resetSystemUi();
        BookDetailActivity.start(activity, wakeEarsEntity.todayBook.bid, event, "eventBook");
        eventTracker.report(activity, "唤醒你的耳朵--点击今日读本");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wake_ears_punch;
    }
}
