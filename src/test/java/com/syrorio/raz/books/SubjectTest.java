/*
 * Tests the subject picker, where a level and one or more themes are chosen from two tag drawers
 * and the commit either opens a filtered book list or is refused. pick waits for the nine theme
 * tags and clicks the level tag and each theme tag by index. It then commits and returns whatever
 * screen follow finds; the refusal case expects that to be null.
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

import co.lujun.androidtagview.TagContainerLayout;

import com.syrorio.raz.customview.LRecyclerView.view.LRecyclerView;

import com.syrorio.raz.R;
import com.syrorio.raz.ui.activity.MainActivity;
import com.syrorio.raz.ui.activity.SubjectActivity;
import com.syrorio.raz.ui.activity.SubjectSearchActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SubjectTest {

    /** Opened as the home's route entries open a screen: by its class name, no extras. */
    private static SubjectActivity openSubjects(MainActivity main) {
        return launch(SubjectActivity.class, new Intent().setClassName(main, SubjectActivity.class.getName()));
    }

    private static Activity pick(SubjectActivity subjects, int level, int... themes) throws Exception {
        TagContainerLayout levels = subjects.findViewById(R.id.tcDrawerLevel);
        TagContainerLayout kinds = subjects.findViewById(R.id.tcDrawer);
        // Tags are clicked by index, so the theme drawer must hold all nine tags first.
        assertTrue(Books.await(() -> kinds.getChildCount() == 9));
        levels.getTagView(level).performClick();
        for (int theme : themes) {
            kinds.getTagView(theme).performClick();
        }
        subjects.findViewById(R.id.tvCommit).performClick();
        return follow(subjects);
    }

    @Test
    public void pickLevelAndThemeThenOpenABook() throws Exception {
        SubjectActivity subjects = openSubjects(Books.login());
        // Waits for labels from both drawers: a theme and the levels aa and E.
        assertTrue(Books.await(() -> shows(subjects, "动物") && shows(subjects, "aa") && shows(subjects, "E")));
        // Level tag 1 with theme tag 0; the list screen that opens is titled "Level A".
        Activity list = pick(subjects, 1, 0);
        assertTrue(list instanceof SubjectSearchActivity);
        assertTrue(shows(list, "Level A"));
        LRecyclerView rows = list.findViewById(R.id.lRecyclerView);
        assertTrue(Books.await(() -> Books.titles(rows).size() > 0));
        assertEquals(Arrays.asList("Cat and Rat", "Ten Red Hens", "Big Pig Digs"), Books.titles(rows));
        // Row 1 is the first title, "Cat and Rat".
        Books.clickRow(rows, 1);
        Books.assertOpened(113);
    }

    @Test
    public void noThemeIsRefusedAndAnEmptyFilterSaysSo() throws Exception {
        SubjectActivity subjects = openSubjects(Books.login());
        // With no theme picked, the commit is refused with a toast asking for at least one
        // category, and follow finds no started screen.
        assertEquals(null, pick(subjects, 1));
        assertEquals("请至少选择一个分类", com.syrorio.raz.AppRunner.lastToast());
        // Level aa has no festival (节日) book
        Activity list = pick(subjects, 0, 5);
        assertTrue(list instanceof SubjectSearchActivity);
        assertTrue(Books.await(() -> shows(list, "该级别暂无此类读本")));
    }
}
