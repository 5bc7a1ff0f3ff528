package com.syrorio.raz.events;

import static com.syrorio.raz.AppRunner.waitFor;
import static com.syrorio.raz.events.EventsTest.cover;
import static com.syrorio.raz.events.EventsTest.events;
import static com.syrorio.raz.events.Screens.click;
import static com.syrorio.raz.events.Screens.open;
import static com.syrorio.raz.events.Screens.shows;
import static com.syrorio.raz.events.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.syrorio.raz.R;
import com.syrorio.raz.ui.activity.BookDetailActivity;
import com.syrorio.raz.ui.activity.EventBooksActivity;
import com.syrorio.raz.ui.activity.EventWeekActivity;
import com.syrorio.raz.ui.activity.EventsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import raz.syrorio.razcommonlib.entity.EventEntity;

/** An event's progress grows as its book is read (own class: the stand-in keeps a reading for the rest of a class). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = com.syrorio.raz.reading.EnglishBookTest.Fonts.class)
public class EventProgressTest {

    @Test
    public void eventWeeksBooksAndProgressFromWhatWasRead() throws Exception {
        EventsActivity events = events();
        assertTrue(shows(events, "活动专区"));
        cover(events, 1).performClick();
        EventWeekActivity week = open(EventWeekActivity.class).get();
        // 14 天一天一本；读过 101、102（活动期间）
        assertTrue(waitFor(() -> text(week, R.id.tvPb).length() > 0));
        assertEquals("2/14", text(week, R.id.tvPb));
        assertTrue(shows(week, "今日读本"));
        RecyclerView weeks = week.findViewById(R.id.rvEventWeek);
        assertEquals(2, weeks.getAdapter().getItemCount());
        assertTrue(shows(week, "已完成: 2/7"));
        week.findViewById(R.id.tvStart).performClick();              // 今日读本：第 4 天
        assertEquals(104, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getIntExtra("bid", 0));
        click(week, "查看详情");                                       // 活动规则
        assertEquals("https://portal.example/static/event/1/rule.html",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("url"));
        weeks.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivWeekCover).performClick();
        EventBooksActivity books = open(EventBooksActivity.class).get();
        assertTrue(waitFor(() -> shows(books, "Big and Little")));
        assertTrue(shows(books, "第1周"));
        assertTrue(shows(books, "第1天"));
        ((RecyclerView) books.findViewById(R.id.lRecyclerView)).scrollToPosition(4);
        assertTrue(waitFor(() -> shows(books, "The Red Hat")));

        // 昨天的读本（第 3 天 The Red Hat）从读本页读完（逐页跟读、提交），活动页的进度跟着变
        Screens.clockDrivesFramesAndPlayers();
        click(books, "The Red Hat");
        BookDetailActivity detail = Screens.next(BookDetailActivity.class);
        assertEquals(1, ((EventEntity) detail.getIntent().getParcelableExtra("eventEntity")).id);
        assertTrue(Screens.until(() -> "The Red Hat".equals(text(detail, R.id.tvName))));
        Screens.readToTheEnd(detail, 103, 4);
        assertTrue(Screens.until(() -> "3/14".equals(text(week, R.id.tvPb))));
        assertTrue(shows(week, "已完成: 3/7"));
    }
}
