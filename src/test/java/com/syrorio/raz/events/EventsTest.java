package com.syrorio.raz.events;

import static com.syrorio.raz.AppRunner.waitFor;
import static com.syrorio.raz.events.Screens.click;
import static com.syrorio.raz.events.Screens.open;
import static com.syrorio.raz.events.Screens.shows;
import static com.syrorio.raz.events.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.syrorio.raz.AppRunner;
import com.syrorio.raz.R;
import com.syrorio.raz.adapter.EventAdapter;
import com.syrorio.raz.customview.recyclerview.adapter.LRecyclerViewAdapter;
import com.syrorio.raz.ui.bean.EventsItem;
import com.syrorio.raz.ui.activity.BookDetailActivity;
import com.syrorio.raz.ui.activity.EventBooksActivity;
import com.syrorio.raz.ui.activity.EventWebActivity;
import com.syrorio.raz.ui.activity.EventWeekActivity;
import com.syrorio.raz.ui.activity.EventsActivity;
import com.syrorio.raz.ui.activity.WakeEarsMainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import raz.syrorio.razcommonlib.entity.EventEntity;

@RunWith(RobolectricTestRunner.class)
public class EventsTest {

    @After
    public void settle() {
        Screens.settle();
    }


    private static final String PHONE = "13800000001";

    /** From the home tab's "活动专区" to the events list; the covers in list order (events 1, 3, 4, then 2 ended). */
    private static EventsActivity events() throws Exception {
        Activity main = Screens.login(PHONE, "abc123");
        click(main, "活动专区");
        EventsActivity events = open(EventsActivity.class).get();
        RecyclerView list = events.findViewById(R.id.lRecyclerView);
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 5));
        return events;
    }

    private static List<View> views(View v, int id, List<View> out) {
        if (v.getId() == id) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                views(((ViewGroup) v).getChildAt(i), id, out);
            }
        }
        return out;
    }

    /** The cover of event `id` as the list shows it. */
    private static View cover(Activity a, int id) {
        RecyclerView list = a.findViewById(R.id.lRecyclerView);
        LRecyclerViewAdapter wrap = (LRecyclerViewAdapter) list.getAdapter();
        List<EventsItem> items = ((EventAdapter) wrap.getInnerAdapter()).getItems();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getData() instanceof EventEntity && ((EventEntity) items.get(i).getData()).id == id) {
                return list.findViewHolderForAdapterPosition(i + wrap.getHeaderViewsCount() + 1).itemView.findViewById(R.id.ivCover);
            }
        }
        throw new AssertionError("event " + id);
    }

    @Test
    public void eventWeeksBooksAndProgressFromWhatWasRead() throws Exception {
        EventsActivity events = events();
        assertTrue(shows(events, "活动专区"));
        cover(events, 1).performClick();
        EventWeekActivity week = open(EventWeekActivity.class).get();
        // 14 天一天一本；读过 101、102（活动期间）
        assertTrue(waitFor(() -> text(week, R.id.tvPb).length() > 0));
        String before = text(week, R.id.tvPb);
        assertEquals("2/14", before);
        assertTrue(shows(week, "今日读本"));
        RecyclerView weeks = week.findViewById(R.id.rvEventWeek);
        assertEquals(2, weeks.getAdapter().getItemCount());
        assertTrue(shows(week, "已完成: 2/7"));
        views(weeks, R.id.ivWeekCover, new ArrayList<>()).get(0).performClick();
        EventBooksActivity books = open(EventBooksActivity.class).get();
        assertTrue(waitFor(() -> shows(books, "Big and Little")));
        assertTrue(shows(books, "第1周"));
        assertTrue(shows(books, "第1天"));

        // 今天的读本读完，进度跟着变（活动第 4 天：The Fun at the Park, 104）
        Screens.read(PHONE, 104);
        ActivityController<EventWeekActivity> again = org.robolectric.Robolectric.buildActivity(EventWeekActivity.class,
                week.getIntent()).setup();
        assertTrue(waitFor(() -> "3/14".equals(text(again.get(), R.id.tvPb))));
    }

    @Test
    public void newEventOpensItsWebPageThenItsWeeks() throws Exception {
        EventsActivity events = events();
        cover(events, 4).performClick();          // 中文绘本月：还没读过，先看活动首页
        EventWebActivity web = open(EventWebActivity.class).get();
        String url = web.getIntent().getStringExtra("url");
        assertTrue(url, url.startsWith(AppRunner.backend().baseUrl() + "/static/event/4/home.html?name="));
        web.findViewById(R.id.tvEnter).performClick();
        EventWeekActivity week = open(EventWeekActivity.class).get();
        assertEquals(4, ((EventEntity) week.getIntent().getParcelableExtra("eventEntity")).id);
        assertTrue(waitFor(() -> "0/7".equals(text(week, R.id.tvPb))));
    }

    @Test
    public void wakeEarsTodaysBookPunchAndRank() throws Exception {
        EventsActivity events = events();
        cover(events, 3).performClick();          // 唤醒你的耳朵：原生页面（route）
        ActivityController<WakeEarsMainActivity> c = open(WakeEarsMainActivity.class);
        WakeEarsMainActivity wake = c.get();
        assertTrue(waitFor(() -> "2".equals(text(wake, R.id.tvMedalCount))));
        assertEquals("20", text(wake, R.id.tvBeanCount));
        assertTrue(waitFor(() -> shows(wake, "去阅读打卡")));
        assertTrue(shows(wake, "My Family"));     // 活动第 3 天的读本
        click(wake, "去阅读打卡");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BookDetailActivity.class.getName(), next.getComponent().getClassName());

        Screens.read(PHONE, 102);                 // 读完回来：今天打卡，天数加一
        c.pause().resume();
        assertTrue(waitFor(() -> "3".equals(text(wake, R.id.tvMedalCount))));
        assertTrue(waitFor(() -> shows(wake, "今日已打卡")));

        wake.findViewById(R.id.tvRankTab).performClick();
        assertTrue(waitFor(() -> shows(wake, "陈小雨")));
        assertEquals("1", text(wake, R.id.tvRankClassNum));
    }
}
