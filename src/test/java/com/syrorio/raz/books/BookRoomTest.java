package com.syrorio.raz.books;

import static com.syrorio.raz.AppRunner.follow;
import static com.syrorio.raz.books.Books.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;

import com.google.android.material.tabs.TabLayout;
import com.syrorio.raz.AppRunner;
import com.syrorio.raz.R;
import com.syrorio.raz.customview.LRecyclerView.view.LRecyclerView;
import com.syrorio.raz.ui.activity.BookRoomEnglishActivity;
import com.syrorio.raz.ui.activity.FrequencyBooksActivity;
import com.syrorio.raz.ui.activity.MainActivity;
import com.syrorio.raz.ui.activity.PhonicsBooksActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BookRoomTest {

    private static Activity bookTab(MainActivity main, int entry) throws Exception {
        main.findViewById(R.id.rbMyMission).performClick();
        AppRunner.idle();
        main.findViewById(entry).performClick();
        return follow(main);
    }

    @Test
    public void browseByLevelAndThemeThenPageAndOpenABook() throws Exception {
        Activity room = bookTab(Books.login(), R.id.rlBookHomeEn);
        assertTrue(room instanceof BookRoomEnglishActivity);
        // first level selected: Level aa has two books
        assertTrue(Books.await(() -> shows(room, "读本（2）")));
        TabLayout levels = room.findViewById(R.id.tlLevel);
        assertEquals(6, levels.getTabCount());
        levels.getTabAt(1).select();
        assertTrue(Books.await(() -> shows(room, "读本（16）")));
        assertTrue(shows(room, "Cat and Rat"));
        LRecyclerView list = room.findViewById(R.id.lRecyclerView);
        // header rows: the refresh header and the count header
        assertEquals(15 + 2, list.getAdapter().getItemCount() - 1);
        ((BookRoomEnglishActivity) room).onLoadMore();
        assertTrue(Books.await(() -> list.getAdapter().getItemCount() - 1 == 16 + 2));
        // theme 动物 within Level A
        TabLayout themes = room.findViewById(R.id.tlSubject);
        assertEquals("全部", themes.getTabAt(0).getText());
        themes.getTabAt(1).select();
        assertTrue(Books.await(() -> shows(room, "读本（3）")));
        assertFalse(shows(room, "Pet Vet"));
        Books.clickRow(list, 2);
        Books.assertOpened(113);
    }

    @Test
    public void phonicsAndHighFrequencyLists() throws Exception {
        MainActivity main = Books.login();
        Activity phonics = bookTab(main, R.id.rlPhonics);
        assertTrue(phonics instanceof PhonicsBooksActivity);
        LRecyclerView phonicsList = phonics.findViewById(R.id.lRecyclerView);
        assertTrue(Books.await(() -> Books.titles(phonicsList).size() > 0));
        assertEquals(Arrays.asList("Cat and Rat", "A Fat Hat", "Ten Red Hens", "Pet Vet", "Big Pig Digs"), Books.titles(phonicsList));
        phonics.finish();

        main.findViewById(R.id.rlHigh).performClick();
        Activity frequency = follow(main);
        assertTrue(frequency instanceof FrequencyBooksActivity);
        LRecyclerView frequencyList = frequency.findViewById(R.id.lRecyclerView);
        assertTrue(Books.await(() -> Books.titles(frequencyList).size() > 0));
        assertEquals(Arrays.asList("I Can See", "We Like to Play", "Look at Me", "The Snow Day"), Books.titles(frequencyList));
        Books.clickRow(frequencyList, 4);
        Books.assertOpened(123);
    }

    @Test
    public void anInactiveStudentsBooksAreLockedAndDoNotOpen() throws Exception {
        Activity room = bookTab(Books.login("13800000002", "xyz789"), R.id.rlBookHomeEn);
        assertTrue(Books.await(() -> shows(room, "读本（2）")));
        Dialog before = ShadowDialog.getLatestDialog();
        Books.clickRow(room.findViewById(R.id.lRecyclerView), 2);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Dialog lock = ShadowDialog.getLatestDialog();
        assertTrue(lock != before && lock.isShowing());
    }
}
