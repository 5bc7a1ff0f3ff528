/*
 * Follows an event from the event list to its week page and book list, then reads one of its books
 * through the detail, the download and a recording on each page. It checks that the week page's
 * progress counts the new reading. The week page stays open throughout, so its progress text and
 * completed count are read again after the practice finishes. EnglishBookTest supplies the
 * download, practice, recording and clock helpers and the Fonts shadow; EventsTest supplies the
 * way to the event list.
 */
package com.syrorio.raz.reading;

import static com.syrorio.raz.AppRunner.follow;
import static com.syrorio.raz.AppRunner.texts;
import static com.syrorio.raz.AppRunner.waitFor;
import static com.syrorio.raz.reading.EnglishBookTest.advanceUntil;
import static com.syrorio.raz.reading.EnglishBookTest.download;
import static com.syrorio.raz.reading.EnglishBookTest.openPractice;
import static com.syrorio.raz.reading.EnglishBookTest.recordPage;
import static com.syrorio.raz.reading.EnglishBookTest.text;
import static com.syrorio.raz.reading.EnglishBookTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.syrorio.raz.R;
import com.syrorio.raz.events.EventsTest;
import com.syrorio.raz.ui.activity.BookDetailActivity;
import com.syrorio.raz.ui.activity.EventBooksActivity;
import com.syrorio.raz.ui.activity.EventWeekActivity;
import com.syrorio.raz.ui.activity.EventsActivity;
import com.syrorio.raz.ui.activity.listenlookpracitse.ListenLookPractiseActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import raz.syrorio.razcommonlib.entity.EventEntity;

/** An event's weeks and books; its progress grows as its book is read through the reading screens. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = EnglishBookTest.Fonts.class)
public class EventProgressTest {

    private static boolean shows(Activity a, String text) {
        // Matches a substring of any text under the decor view, so labels with numbers attached
        // still match.
        return texts(a.getWindow().getDecorView()).stream().anyMatch(t -> t.contains(text));
    }

    @Test
    public void eventWeeksBooksAndProgressFromWhatWasRead() throws Exception {
        EventsActivity events = EventsTest.events();
        assertTrue(shows(events, "活动专区"));
        EventsTest.cover(events, 1).performClick();
        // Clicking the cover must open the week page, which the cast checks.
        EventWeekActivity week = (EventWeekActivity) follow(events);
        // 14 天一天一本；读过 101、102（活动期间）
        assertTrue(waitFor(() -> "2/14".equals(text(week, R.id.tvPb))));
        assertTrue(shows(week, "今日读本"));
        RecyclerView weeks = week.findViewById(R.id.rvEventWeek);
        // Fourteen days make two weeks, one row each.
        assertEquals(2, weeks.getAdapter().getItemCount());
        assertTrue(shows(week, "已完成: 2/7"));
        week.findViewById(R.id.tvStart).performClick();              // 今日读本：第 4 天
        // The intent is only read, not launched, so the week page stays in front.
        assertEquals(104, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getIntExtra("bid", 0));
        week.findViewById(R.id.tvLink).performClick();               // 查看详情：活动规则
        assertEquals("https://portal.example/static/event/1/rule.html",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("url"));
        // The first week's cover lists that week's books.
        weeks.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivWeekCover).performClick();
        EventBooksActivity books = (EventBooksActivity) follow(week);
        assertTrue(waitFor(() -> shows(books, "Big and Little")));
        assertTrue(shows(books, "第1周") && shows(books, "第1天"));
        RecyclerView list = books.findViewById(R.id.lRecyclerView);
        // Scrolling to position 4 binds the row holding The Red Hat so its title can be found.
        list.scrollToPosition(4);
        assertTrue(waitFor(() -> shows(books, "The Red Hat")));

        // 昨天的读本（第 3 天 The Red Hat）从读本页读完（逐页跟读、提交），活动页的进度跟着变
        ShadowChoreographer.setPaused(true);
        // Same frame clock as EnglishBookTest.freshStart, which this class does not run, so the
        // detail's endless pulsing does not stall idling.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        EnglishBookTest.mediaPlayerPlaysFiles();
        // Clicks each bound row holding the title; texts covers a row's whole subtree, so the
        // title may sit in any child view.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains("The Red Hat")) {
                list.getChildAt(i).performClick();
            }
        }
        BookDetailActivity detail = (BookDetailActivity) follow(books);
        // The event reaches the detail as a parcelable extra, tying the reading to event 1.
        assertEquals(1, ((EventEntity) detail.getIntent().getParcelableExtra("eventEntity")).id);
        assertTrue(until(() -> "The Red Hat".equals(text(detail, R.id.tvName))));
        download(detail, 103);
        ListenLookPractiseActivity read = openPractice(detail, R.id.rlRead);
        // The practice's root becomes visible once its content is ready, within 3 s of clock.
        assertTrue(advanceUntil(3000, () -> read.findViewById(R.id.rRoot).getVisibility() == View.VISIBLE));
        for (int page = 1; page <= 4; page++) {
            String number = page + "/4";
            // Pages are zero-based here: page 1 is item 0.
            read.setCurrentItem(page - 1);
            assertTrue(number, until(() -> number.equals(text(read, R.id.textPageNumber))));
            // A voiced recording on every page, so each of the four pages counts as read.
            recordPage(read, true);
            assertTrue(number, until(() -> !ListenLookPractiseActivity.isPlaybackBlocked));
        }
        View done = read.findViewById(R.id.imgDone);
        // The done button is only awaited as enabled after all four pages are recorded.
        assertTrue("all pages read", until(done::isEnabled));
        done.performClick();
        assertTrue("the reading is submitted", until(read::isFinishing));
        // The week page, left open, reflects the submission: 3 of 14 days, and 3 of the week's 7.
        assertTrue(until(() -> "3/14".equals(text(week, R.id.tvPb))));
        assertTrue(shows(week, "已完成: 3/7"));
    }
}
