/*
 * Checks the book lists reached from the main screen's rbMyMission tab. These cover the English
 * book room's levels, themes, paging and cell layout, the phonics and high-frequency lists, and a
 * second account whose book click shows a dialog and opens nothing. Each test logs in through
 * Books and opens a list with bookTab. It then polls with Books.await until text or titles have
 * loaded, and asserts on layout or on the intent a row click starts. Positions passed to clickRow
 * are adapter positions, so they count header rows too.
 */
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
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.syrorio.raz.AppRunner;
import com.syrorio.raz.R;
import com.syrorio.raz.customview.LRecyclerView.view.LRecyclerView;
import com.syrorio.raz.ui.activity.BookRoomEnglishActivity;
import com.syrorio.raz.ui.activity.FrequencyBooksActivity;
import com.syrorio.raz.ui.activity.MainActivity;
import com.syrorio.raz.ui.activity.PhonicsBooksActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BookRoomTest {

    /**
     * Selects the rbMyMission tab and idles so its entries exist before entry is clicked, then
     * returns the activity that click started.
     */
    private static Activity bookTab(MainActivity main, int entry) throws Exception {
        main.findViewById(R.id.rbMyMission).performClick();
        AppRunner.idle();
        main.findViewById(entry).performClick();
        return follow(main);
    }

    /** The book cells the list has laid out (the refresh and count headers left out). */
    private static List<View> bookCells(RecyclerView list) {
        // Only book cells contain clPortrait, so header rows are skipped; only children currently
        // laid out are seen, not rows scrolled off.
        List<View> cells = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.clPortrait) != null) {
                cells.add(list.getChildAt(i));
            }
        }
        return cells;
    }

    @Test
    public void browseByLevelAndThemeThenPageAndOpenABook() throws Exception {
        Activity room = bookTab(Books.login(), R.id.rlBookHomeEn);
        assertTrue(room instanceof BookRoomEnglishActivity);
        // first level selected: Level aa has two books
        assertTrue(Books.await(() -> shows(room, "读本（2）")));
        LRecyclerView list = room.findViewById(R.id.lRecyclerView);
        // once their covers have loaded, the two cells fit in the list, each showing one cover (its own
        // container: 100×75 landscape) and its title inside the cell
        assertTrue("a shown cover without its picture", Books.await(() -> AppRunner.picturesLoaded(list, R.id.rivPortraitPic, R.id.rivLandscapePic)
                && !bookCells(list).isEmpty()));
        assertEquals(2, bookCells(list).size());
        for (View cell : bookCells(list)) {
            // Built once per cell and used as the failure message, so a failing assertion reports
            // the sizes involved.
            String seen = "cell " + cell.getWidth() + "x" + cell.getHeight() + " in list " + list.getHeight();
            assertTrue(seen, cell.getHeight() > 0 && cell.getHeight() <= list.getHeight());
            View portrait = cell.findViewById(R.id.clPortrait);
            View landscape = cell.findViewById(R.id.clLandscape);
            // Exactly one of the two cover containers is shown: != on the two booleans is true
            // only when they differ.
            assertTrue(seen, portrait.isShown() != landscape.isShown());
            View cover = landscape.isShown() ? landscape : portrait;
            // The picture inside the shown container must be visible and the one for the other
            // orientation hidden.
            View picture = cell.findViewById(landscape.isShown() ? R.id.rivLandscapePic : R.id.rivPortraitPic);
            View other = cell.findViewById(landscape.isShown() ? R.id.rivPortraitPic : R.id.rivLandscapePic);
            assertTrue(seen + " picture " + picture.getWidth() + "x" + picture.getHeight(), picture.isShown() && !other.isShown());
            // Child coordinates are relative to the cell, so a bottom and right edge within the
            // cell's height and width mean the cover lies inside it.
            assertTrue(seen + " cover " + cover.getWidth() + "x" + cover.getHeight(),
                    cover.getBottom() <= cell.getHeight() && cover.getRight() <= cell.getWidth());
            View title = cell.findViewById(R.id.tvBookName);
            // The title must start at or below the cover's bottom edge and end inside the cell.
            assertTrue(seen + " title at " + title.getTop() + ".." + title.getBottom(),
                    title.isShown() && title.getTop() >= cover.getBottom() && title.getBottom() <= cell.getHeight());
        }
        TabLayout levels = room.findViewById(R.id.tlLevel);
        // There are six level tabs, and index 1, the second level, must hold 16 books.
        assertEquals(6, levels.getTabCount());
        levels.getTabAt(1).select();
        assertTrue(Books.await(() -> shows(room, "读本（16）")));
        assertTrue(shows(room, "Cat and Rat"));
        // header rows: the refresh header and the count header
        assertEquals(15 + 2, list.getAdapter().getItemCount() - 1);
        ((BookRoomEnglishActivity) room).onLoadMore();
        // After the first page the adapter held 15 books, the two headers and one further row, 18
        // items. Once onLoadMore fetches the rest, 16 books give 19 items, and 19 - 1 == 16 + 2.
        assertTrue(Books.await(() -> list.getAdapter().getItemCount() - 1 == 16 + 2));
        // theme 动物 within Level A
        TabLayout themes = room.findViewById(R.id.tlSubject);
        // Index 0 is the all-themes tab, so index 1 selects the first theme, which must hold three
        // books.
        assertEquals("全部", themes.getTabAt(0).getText());
        themes.getTabAt(1).select();
        assertTrue(Books.await(() -> shows(room, "读本（3）")));
        assertFalse(shows(room, "Pet Vet"));
        // With the two headers at positions 0 and 1, position 2 is the theme's first book, which
        // must open book 113.
        Books.clickRow(list, 2);
        Books.assertOpened(113);
    }

    @Test
    public void phonicsAndHighFrequencyLists() throws Exception {
        MainActivity main = Books.login();
        Activity phonics = bookTab(main, R.id.rlPhonics);
        assertTrue(phonics instanceof PhonicsBooksActivity);
        LRecyclerView phonicsList = phonics.findViewById(R.id.lRecyclerView);
        // titles reads the adapter, so books scrolled off count too; the test waits for a
        // non-empty list, then checks the full order.
        assertTrue(Books.await(() -> Books.titles(phonicsList).size() > 0));
        assertEquals(Arrays.asList("Cat and Rat", "A Fat Hat", "Ten Red Hens", "Pet Vet", "Big Pig Digs"), Books.titles(phonicsList));
        // Closing phonics leaves the main screen still on the rbMyMission tab that bookTab chose,
        // so rlHigh can be clicked there directly.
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
        // Logs in as the second test account, whose book room must still list two books for the
        // first level.
        Activity room = bookTab(Books.login("13800000002", "xyz789"), R.id.rlBookHomeEn);
        assertTrue(Books.await(() -> shows(room, "读本（2）")));
        // Remembered so that a newly shown dialog can be told apart from one left over.
        Dialog before = ShadowDialog.getLatestDialog();
        Books.clickRow(room.findViewById(R.id.lRecyclerView), 2);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Dialog lock = ShadowDialog.getLatestDialog();
        // The click starts no activity, and instead a new dialog must be showing.
        assertTrue(lock != before && lock.isShowing());
    }
}
