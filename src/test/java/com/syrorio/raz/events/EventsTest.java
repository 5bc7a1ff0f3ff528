/*
 * Walks the events area from the home tab. It covers a web-page event (id 4) with its week page,
 * calendar, reminder switch and share links, and a native event (id 3) with punch-in, medal tips,
 * medal wall, share link and rank. It ends on the winners link of an ended event (id 2). events
 * opens the list and waits for at least five adapter items. cover finds an event's cover by
 * looking its id up in EventAdapter's items and shifting the index past the wrapper's extra rows.
 * The events list stays open behind later screens and is reused, and backend state changed by one
 * step is read by the next.
 */
package com.syrorio.raz.events;

import static com.syrorio.raz.AppRunner.waitFor;
import static com.syrorio.raz.events.Screens.click;
import static com.syrorio.raz.events.Screens.open;
import static com.syrorio.raz.events.Screens.shows;
import static com.syrorio.raz.events.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.kyleduo.switchbutton.SwitchButton;
import com.syrorio.raz.AppRunner;
import com.syrorio.raz.R;
import com.syrorio.raz.adapter.EventAdapter;
import com.syrorio.raz.customview.X5WebView;
import com.syrorio.raz.customview.recyclerview.adapter.LRecyclerViewAdapter;
import com.syrorio.raz.ui.bean.EventsItem;
import com.syrorio.raz.ui.activity.BookDetailActivity;
import com.syrorio.raz.ui.activity.EventWebActivity;
import com.syrorio.raz.ui.activity.EventWeekActivity;
import com.syrorio.raz.ui.activity.EventsActivity;
import com.syrorio.raz.ui.activity.WakeEarsMainActivity;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import raz.syrorio.razcommonlib.entity.EventEntity;

@RunWith(RobolectricTestRunner.class)
public class EventsTest {

    private static final String PHONE = "13800000001";

    /** From the home tab's "活动专区" to the events list; the covers in list order (events 1, 3, 4, then 2 ended). */
    public static EventsActivity events() throws Exception {
        Activity main = Screens.login(PHONE, "abc123");
        click(main, "活动专区");
        EventsActivity events = open(EventsActivity.class).get();
        RecyclerView list = events.findViewById(R.id.lRecyclerView);
        // Waits for at least five adapter items, counting whatever extra rows the wrapping adapter
        // adds, before any cover is looked up.
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 5));
        return events;
    }

    /** The cover of event `id` as the list shows it. */
    public static View cover(Activity a, int id) {
        RecyclerView list = a.findViewById(R.id.lRecyclerView);
        LRecyclerViewAdapter wrap = (LRecyclerViewAdapter) list.getAdapter();
        // Items may carry data other than EventEntity, so each item's type is checked before its
        // id is compared.
        List<EventsItem> items = ((EventAdapter) wrap.getInnerAdapter()).getItems();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getData() instanceof EventEntity && ((EventEntity) items.get(i).getData()).id == id) {
                // Inner index i is shifted by the wrapper's header count plus one to get the outer
                // adapter position; with no headers, inner item 2 is at position 3. The view
                // holder is null unless that row is laid out.
                return list.findViewHolderForAdapterPosition(i + wrap.getHeaderViewsCount() + 1).itemView.findViewById(R.id.ivCover);
            }
        }
        // Fails the test when no listed event has that id.
        throw new AssertionError("event " + id);
    }

    @Test
    public void newEventOpensItsWebPageThenItsWeeks() throws Exception {
        EventsActivity events = events();
        cover(events, 4).performClick();          // 中文绘本月：还没读过，先看活动首页
        EventWebActivity web = open(EventWebActivity.class).get();
        String url = web.getIntent().getStringExtra("url");
        assertTrue(url, url.startsWith(AppRunner.backend().baseUrl() + "/static/event/4/home.html?name="));
        // 页面要求显示按钮：按钮从底部滑上来；分享活动首页（带上学生和渠道）
        android.webkit.WebView page = (android.webkit.WebView) ((X5WebView) web.findViewById(R.id.webView)).getView();
        // The web view loads the page URL with a timestamp query appended.
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith(url + "?timestamp="));
        // Feeds the page's show-button URL straight to the web view client, as the page would by
        // navigating to it.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://reading.example/event-showbutton?buttonColor=ff7400");
        View buttons = web.findViewById(R.id.llButton);
        // Advances the main looper by 1100 ms so the slide-up has finished. The button bar must
        // then have a height and be translated up by exactly that height.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(buttons.getHeight() > 0 && buttons.getTranslationY() == -buttons.getHeight());
        // The shared link is the loaded page URL plus a source parameter naming the chosen share
        // target.
        assertTrue(Screens.share(web, web.findViewById(R.id.tvShare), 1)
                .startsWith("share to WEIXIN_CIRCLE: UMWeb{url=" + url + "&source=WEIXIN_CIRCLE, title=中文绘本月"));

        web.findViewById(R.id.tvEnter).performClick();
        EventWeekActivity week = open(EventWeekActivity.class).get();
        assertEquals(4, ((EventEntity) week.getIntent().getParcelableExtra("eventEntity")).id);
        // The week page starts at 0 of 7 days read.
        assertTrue(waitFor(() -> "0/7".equals(text(week, R.id.tvPb))));

        // 活动日历：一行 7 天（周日起），第一天（昨天）前补空；昨天的书可以补读，明天的还不能读
        click(week, "活动日历");
        Dialog calendar = ShadowDialog.getLatestDialog();
        DateTimeFormatter md = DateTimeFormatter.ofPattern("M.d");
        // The event starts yesterday and lasts 28 days, so the range runs from the first day to
        // the first day plus 27.
        LocalDate first = LocalDate.now().minusDays(1);
        assertEquals("活动时间：" + first.format(md) + "-" + first.plusDays(27).format(md),
                ((TextView) calendar.findViewById(R.id.tvTimeRange)).getText().toString());
        RecyclerView days = calendar.findViewById(R.id.dateContainer);
        // getDayOfWeek gives Monday 1 through Sunday 7, and taking it mod 7 makes Sunday 0. That
        // is the number of blank cells before the first day in a row starting on Sunday. Example:
        // if yesterday was a Wednesday (3), three blanks precede it and the adapter holds 3 + 7
        // items.
        int pad = first.getDayOfWeek().getValue() % 7;
        assertEquals(pad + 7, days.getAdapter().getItemCount());
        AppRunner.idle();
        // Position pad is yesterday, pad + 1 is today and pad + 2 is tomorrow.
        assertTrue(Screens.find(days.findViewHolderForAdapterPosition(pad + 1).itemView, "今日") != null);
        days.findViewHolderForAdapterPosition(pad + 2).itemView.performClick();
        // Clicking tomorrow starts nothing. Clicking yesterday starts a screen whose bid extra is
        // 203.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        days.findViewHolderForAdapterPosition(pad).itemView.performClick();
        assertEquals(203, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getIntExtra("bid", 0));
        calendar.findViewById(R.id.ivClose).performClick();
        assertFalse(calendar.isShowing());
        // 每日提醒：打开就设好；关闭先确认
        SwitchButton remind = week.findViewById(R.id.sbNotify);
        remind.setChecked(true);
        assertTrue(waitFor(() -> "每日20:00提醒阅读，设置成功！".equals(AppRunner.lastToast())));
        remind.setChecked(false);
        // The dialog's cancel button is the one that goes ahead and turns the reminder off. The
        // server's reminder flag for event 4 then reads 0.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogCancel).performClick();      // 关闭
        assertTrue(waitFor(() -> !remind.isChecked() && Screens.account(PHONE).getAsJsonObject("event_remind").get("4").getAsInt() == 0));
        // 分享活动：分享页带上学生和活动
        assertTrue(Screens.share(week, week.findViewById(R.id.ivRightIcon), 0).startsWith("share to WEIXIN: UMWeb{url="
                + AppRunner.backend().baseUrl() + "/static/event/4/home.html?source=WEIXIN&username=1001&act_id=4, title=中文绘本月"));
        // 从活动首页进过的活动：再点直接进活动，不再看活动首页
        AppRunner.idle();
        // Idles first, then expects the started activity to be the week page rather than the web
        // page.
        cover(events, 4).performClick();
        assertEquals(EventWeekActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wakeEarsTodaysBookPunchAndRank() throws Exception {
        EventsActivity events = events();
        cover(events, 3).performClick();          // 唤醒你的耳朵：原生页面（route）
        ActivityController<WakeEarsMainActivity> c = open(WakeEarsMainActivity.class);
        WakeEarsMainActivity wake = c.get();
        // Two medals and 20 beans are this account's state before today's reading.
        assertTrue(waitFor(() -> "2".equals(text(wake, R.id.tvMedalCount))));
        assertEquals("20", text(wake, R.id.tvBeanCount));
        assertTrue(waitFor(() -> shows(wake, "去阅读打卡")));
        assertTrue(shows(wake, "My Family"));     // 活动第 3 天的读本
        click(wake, "去阅读打卡");
        // The punch-in button starts the book detail screen.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BookDetailActivity.class.getName(), next.getComponent().getClassName());

        // Records book 102 as read for this account directly on the backend, then resumes the
        // screen so it fetches its data again.
        Screens.read(PHONE, 102);                 // 读完回来：今天打卡，天数加一
        c.pause().resume();
        assertTrue(waitFor(() -> "3".equals(text(wake, R.id.tvMedalCount))));
        assertTrue(waitFor(() -> shows(wake, "今日已打卡")));
        // 还没提示过的奖章（每个打卡日一颗星）一个个弹出，只提示一次
        View tips = wake.findViewById(R.id.clCoverTips);
        // With three punched days, three star tips are due. Each is shown in turn and closed, and
        // after the third the tip panel is hidden.
        for (int star = 1; star <= 3; star++) {
            String name = "点亮第" + star + "颗星";
            assertTrue(waitFor(() -> tips.getVisibility() == View.VISIBLE && name.equals(text(wake, R.id.tvTipInfo))));
            wake.findViewById(R.id.tvClose).performClick();
        }
        assertEquals(View.GONE, tips.getVisibility());
        AppRunner.idle();
        wake.findViewById(R.id.clMedalEntry).performClick();              // 星座奖章墙，回来再取一次
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("url").endsWith("/event/3/star_wall.html"));
        c.pause().resume();
        List<String> requests = AppRunner.backend().requests;
        // Waits for exactly two requests to the path ending my-no-show-award. The tip panel must
        // still be hidden afterwards, so stars already tipped are not shown again.
        assertTrue(waitFor(() -> requests.stream().filter(p -> p.endsWith("my-no-show-award")).count() == 2));
        AppRunner.idle();
        assertEquals(View.GONE, tips.getVisibility());
        assertTrue(Screens.share(wake, wake.findViewById(R.id.ivRightIcon), 0).startsWith("share to WEIXIN: UMWeb{url="
                + AppRunner.backend().baseUrl() + "/static/event/3/home.html?username=1001&source=WEIXIN, title=唤醒你的耳朵"));

        wake.findViewById(R.id.tvRankTab).performClick();
        assertTrue(waitFor(() -> shows(wake, "陈小雨")));
        // The rank tab's class-rank field shows 1.
        assertEquals("1", text(wake, R.id.tvRankClassNum));

        // The events list is still alive behind the later screens. Scrolling to its last position
        // lays out the ended event's row so its winners link can be clicked.
        RecyclerView list = events.findViewById(R.id.lRecyclerView);     // 历史活动：获奖名单
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppRunner.idle();
        click(events, "获奖名单");
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("url").endsWith("/event/2/winners.html"));
    }
}
