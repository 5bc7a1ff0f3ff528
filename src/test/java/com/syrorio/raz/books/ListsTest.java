/*
 * Checks two book list screens after logging in: the new books list, opened by an Intent that
 * names its class, and the recommended screen reached from the home's more link, with its hot and
 * new pages. Each test waits until titles load, compares them in order, and clicks a row to check
 * which book the detail screen is asked to open. Pages are found among the activity's fragments by
 * the type argument each BookListFragment carries.
 */
package com.syrorio.raz.books;

import static com.syrorio.raz.AppRunner.follow;
import static com.syrorio.raz.AppRunner.launch;
import static com.syrorio.raz.books.Books.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.syrorio.raz.AppRunner;
import com.syrorio.raz.R;
import com.syrorio.raz.customview.LRecyclerView.view.LRecyclerView;
import com.syrorio.raz.ui.activity.MainActivity;
import com.syrorio.raz.ui.activity.NewBooksActivity;
import com.syrorio.raz.ui.activity.RecommendBookActivity;
import com.syrorio.raz.ui.fragment.BookListFragment;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    @Test
    public void newBooksListAllSubjectsNewestAndOpensOne() throws Exception {
        MainActivity main = Books.login();
        // opened as the home's route entries open a screen: by its class name
        Activity list = launch(NewBooksActivity.class, new Intent().setClassName(main, NewBooksActivity.class.getName()));
        LRecyclerView rows = list.findViewById(R.id.lRecyclerView);
        assertTrue(Books.await(() -> Books.titles(rows).size() > 0));
        assertEquals(Arrays.asList("A Day at the Farm", "The Magic Seed", "小蝌蚪找妈妈", "Cat and Rat", "Big Pig Digs",
                "We Like to Play", "My Red Ball", "The Rainbow Fish", "Spring Is Here"), Books.titles(rows));
        // Adapter position 1 must open book 107.
        Books.clickRow(rows, 1);
        Books.assertOpened(107);
    }

    @Test
    public void recommendedPagesShowHotAndNewBooks() throws Exception {
        MainActivity main = Books.login();
        // The more link belongs to content loaded after login, so the test waits for both the view
        // and its text.
        assertTrue(Books.await(() -> main.findViewById(R.id.tvCommendMore) != null && shows(main, "更多")));
        main.findViewById(R.id.tvCommendMore).performClick();
        Activity recommended = follow(main);
        assertTrue(recommended instanceof RecommendBookActivity);
        assertTrue(Books.await(() -> shows(recommended, "大家都在读") && shows(recommended, "新书推荐")));
        View hot = page(recommended, "hot");
        View fresh = page(recommended, "new");
        // The hot page must hold exactly 15 books, while the new page only needs to be non-empty
        // before its titles are compared.
        assertTrue(Books.await(() -> Books.titles(list(hot)).size() == 15 && Books.titles(list(fresh)).size() > 0));
        // hot: the most read English books first; new: only the new English books
        assertEquals(Arrays.asList("Spring Is Here", "The Rainbow Fish", "Big and Little"), Books.titles(list(hot)).subList(0, 3));
        assertEquals(Arrays.asList("A Day at the Farm", "The Magic Seed", "Cat and Rat", "Big Pig Digs",
                "We Like to Play", "My Red Ball", "The Rainbow Fish", "Spring Is Here"), Books.titles(list(fresh)));
        // Position 2 on the hot page must open book 127.
        Books.clickRow(list(hot), 2);
        Books.assertOpened(127);
    }

    /**
     * The test fails when no BookListFragment carries that type.
     */
    private static View page(Activity a, String type) {
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (f instanceof BookListFragment && type.equals(f.getArguments().getString("type"))) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + type);
    }

    static LRecyclerView list(View page) {
        return page.findViewById(R.id.lRecyclerView);
    }
}
