/*
 * Drives the My Books shelf end to end under Robolectric against the test backend. It logs in,
 * opens the shelf from the home screen and reads the learning, learned and collected lists from
 * their fragments' pages. It then cancels a collected book and checks that a refresh keeps it
 * removed. Next it collects a learned book on its detail screen and checks that the collection
 * list picks it up, and finally it searches the shelf. Once the detail screen pauses frames, every
 * later wait goes through the local until helper, which moves the main looper clock itself,
 * instead of Books.await.
 */
package com.syrorio.raz.books;

import static com.syrorio.raz.AppRunner.follow;
import static com.syrorio.raz.AppRunner.lastToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.syrorio.raz.AppRunner;
import com.syrorio.raz.R;
import com.syrorio.raz.ui.activity.MainActivity;
import com.syrorio.raz.ui.activity.MyBooksActivity;
import com.syrorio.raz.ui.activity.SearchActivity;
import com.syrorio.raz.ui.fragment.MyBooksCollectionFragment;
import com.syrorio.raz.ui.fragment.MyBooksLearnedFragment;
import com.syrorio.raz.ui.fragment.MyBooksLearningFragment;
import com.syrorio.raz.util.UserPrefs;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MyBooksTest {

    /**
     * Gives the root view of the page held by the fragment of the given class; Fragment.getView is
     * null until that fragment has created its view.
     */
    private static View page(Activity a, Class<?> type) {
        return fragment(a, type).getView();
    }

    /**
     * Returns the first attached fragment that is an instance of type, so a subclass also matches.
     * The activity must be a FragmentActivity, and when no fragment matches, the test fails with
     * an AssertionError naming the class.
     */
    private static Fragment fragment(Activity a, Class<?> type) {
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no page " + type);
    }


    @Test
    public void learningLearnedAndCollectedThenUncollect() throws Exception {
        MainActivity main = Books.login();
        // The bookshelf icon may not exist right after login, so the click waits until
        // findViewById returns it.
        assertTrue(Books.await(() -> main.findViewById(R.id.img_bookshelf) != null));
        main.findViewById(R.id.img_bookshelf).performClick();
        Activity books = follow(main);
        assertTrue(books instanceof MyBooksActivity);
        View learning = page(books, MyBooksLearningFragment.class);
        View learned = page(books, MyBooksLearnedFragment.class);
        View collected = page(books, MyBooksCollectionFragment.class);
        // Waits until each of the three lists has at least one title, so the exact comparisons
        // below never run against a page that is still empty.
        assertTrue(Books.await(() -> titles(learning).size() > 0 && titles(learned).size() > 0 && titles(collected).size() > 0));
        assertEquals(Arrays.asList("Cat and Rat", "The Red Hat"), titles(learning));
        assertEquals(Arrays.asList("The Hungry Cat", "Big and Little"), titles(learned));
        assertEquals(Arrays.asList("The Magic Seed", "Fun at the Park"), titles(collected));

        // un-collect the first collected book from the list
        RecyclerView list = collected.findViewById(R.id.lRecyclerView);
        // Adapter position 1 holds the first collected title. Cancelling at position 1 removes
        // "The Magic Seed" and leaves ["Fun at the Park"], so position 0 is not a book row.
        Books.clickRow(list, 1);
        Books.assertOpened(112);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imgCancel).performClick();
        // The cancel is confirmed by its toast, and the row leaves the list before any explicit
        // refresh.
        assertTrue(Books.await(() -> "已取消收藏".equals(lastToast())));
        assertTrue(Books.await(() -> titles(collected).equals(Arrays.asList("Fun at the Park"))));
        BackendServer backend = AppRunner.backend();
        // Size of the request log before the refresh. A collect list request at an index at or
        // past this one was logged after it, which is what the wait below checks.
        int before = backend.requests.size();
        ((MyBooksCollectionFragment) fragment(books, MyBooksCollectionFragment.class)).onRefresh();
        assertTrue(Books.await(() -> backend.requests.lastIndexOf("api/student/v3/collect/list") >= before));
        // The cancelled book is still gone after the list is reloaded from the backend, so the
        // cancel reached the server and did not only change the local list.
        assertTrue(Books.await(() -> titles(collected).equals(Arrays.asList("Fun at the Park"))));

        // collect a learned book on its detail screen: the collection list reloads with it first
        // (its animations repeat forever: frames only as the clock moves, as in EnglishBookTest)
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        // Position 2 of the learned list is its second title, "Big and Little"; the detail intent
        // then carries bid 101.
        Books.clickRow(learned.findViewById(R.id.lRecyclerView), 2);
        Activity detail = follow(books);
        assertEquals(101, detail.getIntent().getIntExtra("bid", -1));
        CheckBox like = detail.findViewById(R.id.cbLike);
        assertTrue(Books.await(like::isShown));
        like.performClick();
        // Books.await is no longer used from here on, because with frames paused until has to
        // advance the main looper by hand.
        assertTrue(until(() -> "收藏成功".equals(lastToast())));
        // The newly collected book comes first: ["Big and Little", "Fun at the Park"].
        assertTrue(until(() -> titles(collected).equals(Arrays.asList("Big and Little", "Fun at the Park"))));
        // Finishing the detail leaves the shelf as the activity the search screen is followed
        // from.
        detail.finish();

        // search my books: the shelf's books by name, history kept apart from the book room's
        books.findViewById(R.id.ivRightIcon).performClick();
        Activity search = follow(books);
        assertTrue(search instanceof SearchActivity);
        EditText edit = search.findViewById(R.id.searchEdit);
        edit.setText("red");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = search.findViewById(R.id.lRecyclerView);
        assertTrue(until(() -> Books.titles(found).size() > 0));
        assertEquals(Arrays.asList("The Red Hat"), Books.titles(found));
        // A shelf search is stored under its own preference as a JSON array of words, while the
        // general search history stays the empty string.
        assertEquals("[\"red\"]", new UserPrefs(search).getMyBooksLearnSearch());
        assertEquals("", new UserPrefs(search).getSearchHistory());
    }

    /** Waits with the clock moving (frames are paused from the detail screen on). */
    private static boolean until(java.util.function.BooleanSupplier condition) throws Exception {
        // Runs at most 500 rounds. Each round moves the main looper clock by 20 ms and sleeps 10
        // ms of real time, so the helper gives up with false after about 10 simulated seconds.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(10);
        }
        return false;
    }

    /**
     * Titles of the list inside a shelf page, read through Books.titles.
     */
    private static List<String> titles(View page) {
        return Books.titles(page.findViewById(R.id.lRecyclerView));
    }
}
