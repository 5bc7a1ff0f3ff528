/*
 * Exercises the search screen opened from the home screen: suggestions while typing, results with
 * their level filter, the no-hit state and the search history kept in UserPrefs. openSearch opens
 * the screen. search types a word and waits for a new suggestion request before pressing the
 * keyboard's search key. history reads the history entries back from their container. The first
 * test runs one session and then opens a second screen to see the history kept; the second test
 * seeds ten history words to check the cap and how a repeated word moves to the front.
 */
package com.syrorio.raz.books;

import static com.syrorio.raz.AppRunner.follow;
import static com.syrorio.raz.books.Books.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.syrorio.raz.AppRunner;
import com.syrorio.raz.R;
import com.syrorio.raz.ui.activity.MainActivity;
import com.syrorio.raz.ui.activity.SearchActivity;
import com.syrorio.raz.util.UserPrefs;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private static SearchActivity openSearch(MainActivity main) throws Exception {
        // Selects the rbMyMission tab and lets the looper run before the search icon is clicked;
        // follow must then give a SearchActivity.
        main.findViewById(R.id.rbMyMission).performClick();
        AppRunner.idle();
        main.findViewById(R.id.ivSearch).performClick();
        Activity search = follow(main);
        assertTrue(search instanceof SearchActivity);
        return (SearchActivity) search;
    }

    /** Types the word and waits for the suggestions it asks for, then presses the keyboard's search key. */
    private static void search(SearchActivity search, String word) throws Exception {
        EditText edit = search.findViewById(R.id.searchEdit);
        // When the box already holds the word, as after "cat" is typed by hand in the first test,
        // its suggestions are already in, so no typing and no wait happen.
        if (!word.equals(edit.getText().toString())) {
            BackendServer backend = AppRunner.backend();
            // Counts the suggestion requests made so far, so the wait only passes once a new one
            // is logged for this word and the suggestion list is visible.
            int asked = Collections.frequency(backend.requests, SUGGEST);
            edit.setText(word);
            assertTrue(Books.await(() -> Collections.frequency(backend.requests, SUGGEST) > asked
                    && search.findViewById(R.id.edtingRv).getVisibility() == View.VISIBLE));
        }
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /**
     * Request path that the backend logs for suggestions, counted with Collections.frequency,
     * which compares with equals.
     */
    private static final String SUGGEST = "api/v1/es/search-recommend";

    /**
     * History words in the order the container shows them; the first test sees the newest word
     * first.
     */
    private static List<String> history(SearchActivity search) {
        return AppRunner.texts(search.findViewById(R.id.searchHistoryContainer));
    }

    @Test
    public void suggestionsResultsHistoryAndEmptyState() throws Exception {
        MainActivity main = Books.login();
        SearchActivity search = openSearch(main);
        // typing asks for suggestions: book names with a word starting so
        ((EditText) search.findViewById(R.id.searchEdit)).setText("cat");
        RecyclerView suggestions = search.findViewById(R.id.edtingRv);
        assertTrue(Books.await(() -> suggestions.getVisibility() == View.VISIBLE && suggestions.getAdapter().getItemCount() == 2));
        assertTrue(Books.await(() -> AppRunner.texts(suggestions).containsAll(Arrays.asList("The Hungry Cat", "Cat and Rat"))));

        search(search, "cat");
        assertTrue(Books.await(() -> shows(search, "Cat and Rat")));
        assertTrue(shows(search, "The Hungry Cat"));
        assertFalse(shows(search, "Pet Vet"));
        // History is stored as a JSON array string of the words searched.
        assertEquals("[\"cat\"]", new UserPrefs(search).getSearchHistory());
        RecyclerView results = search.findViewById(R.id.lRecyclerView);
        // Row 1 is the first title, "The Hungry Cat", and it is the row the next click opens.
        assertEquals(Arrays.asList("The Hungry Cat", "Cat and Rat"), Books.titles(results));
        Books.clickRow(results, 1);
        Books.assertOpened(105);
        // the hits' levels narrow the results
        RecyclerView levels = search.findViewById(R.id.rvResultLevels);
        // Level rows also start at position 1; the checkbox text is the level's label.
        CheckBox levelA = Books.row(levels, 1).findViewById(R.id.checkboxLevel);
        assertEquals("级别A", levelA.getText().toString());
        levelA.performClick();
        // Checking level A keeps only "Cat and Rat" of the two hits.
        assertTrue(Books.await(() -> Books.titles(results).equals(Arrays.asList("Cat and Rat"))));

        search(search, "zebra");
        // "zebra" has no hits, so the screen shows the no-books text.
        assertTrue(Books.await(() -> shows(search, "暂无读本")));
        search.finish();

        // history is kept on the phone: the next search screen lists it, newest first
        SearchActivity again = openSearch(main);
        // Both searches were stored, with "zebra" listed before the earlier "cat".
        assertTrue(Books.await(() -> history(again).equals(Arrays.asList("zebra", "cat"))));

        // after no hits, a suggestion tapped searches its name: its hits show with their levels
        search(again, "zebra");
        assertTrue(Books.await(() -> shows(again, "暂无读本")));
        ((EditText) again.findViewById(R.id.searchEdit)).setText("cat");
        RecyclerView offered = again.findViewById(R.id.edtingRv);
        assertTrue(Books.await(() -> offered.getVisibility() == View.VISIBLE && AppRunner.texts(offered).size() == 2));
        // The suggestion is clicked by where "Cat and Rat" appears among the rows, since their
        // order is not asserted.
        Books.clickRow(offered, AppRunner.texts(offered).indexOf("Cat and Rat"));
        RecyclerView hits = again.findViewById(R.id.lRecyclerView);
        assertTrue(Books.await(() -> hits.getVisibility() == View.VISIBLE && Books.titles(hits).contains("Cat and Rat")));
        // The level list is shown again for the hits of the tapped suggestion.
        assertEquals(View.VISIBLE, again.findViewById(R.id.rvResultLevels).getVisibility());
    }

    @Test
    public void historyKeepsTenNewestAndMovesARepeatToTheFront() throws Exception {
        MainActivity main = Books.login();
        // Seeds a full history of ten words straight into the preferences before the screen opens.
        new UserPrefs(main).setSearchHistory(JSON.toJSONString(
                Arrays.asList("k1", "k2", "k3", "k4", "k5", "k6", "k7", "k8", "k9", "k10")));
        SearchActivity search = openSearch(main);
        search(search, "k5");
        // Repeating "k5" moves it to the front without adding an entry: [k5, k1, k2, k3, k4, k6,
        // k7, k8, k9, k10], still ten.
        assertTrue(Books.await(() -> history(search).get(0).equals("k5")));
        assertEquals(10, JSON.parseArray(new UserPrefs(search).getSearchHistory()).size());
        search(search, "cat");
        List<Object> kept = JSON.parseArray(new UserPrefs(search).getSearchHistory());
        // A new word goes first, and the oldest, "k10", is dropped so the history stays at ten.
        assertEquals(Arrays.asList("cat", "k5", "k1", "k2", "k3", "k4", "k6", "k7", "k8", "k9"), kept);
    }
}
