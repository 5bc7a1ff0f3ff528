/*
 * Robolectric tests that drive the app from the splash screen into the word book and check what it
 * shows, against a backend started once per class through AppRunner and reseeded by WordRoutes
 * before each test. openWordBook logs the seeded student in when needed and walks 我的 to the word
 * book; screen collects all visible text, and fragment finds an attached fragment by type. The
 * tests cover the learned, wrong and favourite lists, a learned-word page that arrives after its
 * tab was left, a visitor's empty book, and word book settings that are saved and then applied to
 * the lists.
 */
package com.syrorio.raz.words;

import static com.syrorio.raz.AppRunner.clickText;
import static com.syrorio.raz.AppRunner.follow;
import static com.syrorio.raz.AppRunner.launch;
import static com.syrorio.raz.AppRunner.texts;
import static com.syrorio.raz.AppRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.kyleduo.switchbutton.SwitchButton;
import com.syrorio.raz.AppRunner;
import com.syrorio.raz.R;
import com.syrorio.raz.ui.activity.MainActivity;
import com.syrorio.raz.ui.activity.SplashActivity;
import com.syrorio.raz.ui.activity.WordBookActivity;
import com.syrorio.raz.ui.activity.WordBookSettingActivity;
import com.syrorio.raz.ui.fragment.LearnedWordFragment;
import com.syrorio.raz.util.UserPrefs;

import java.util.Collections;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;
import backend.WordRoutes;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1400dp") // 一屏放得下整页列表
public class WordBookTest {

    /**
     * Shared by all tests; started once in startBackend.
     */
    static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppRunner.backend();
    }

    @org.junit.Before
    public void seed() {
        // Reseeding before each test keeps one test's data and request log from leaking into the
        // next.
        WordRoutes.reset(backend);
    }

    /** Logs the seeded student in (unless still logged in) and opens 我的 -> 单词本. */
    static WordBookActivity openWordBook() throws Exception {
        // When an earlier test left the student logged in, the splash leads straight to
        // MainActivity and the login steps are skipped.
        Activity main = follow(launch(SplashActivity.class, null));
        if (!(main instanceof MainActivity)) {
            ((EditText) main.findViewById(R.id.etPhone)).setText("13800000001");
            ((EditText) main.findViewById(R.id.etPassword)).setText("abc123");
            main.findViewById(R.id.tvLogin).performClick();
            Activity login = main;
            // The login screen finishing is the sign that login succeeded and the next screen was
            // started.
            assertTrue(waitFor(login::isFinishing));
            main = follow(login);
        }
        main.findViewById(R.id.rbMy).performClick();
        // Lets the 我的 tab finish switching so the word book entry exists before it is clicked.
        AppRunner.idle();
        main.findViewById(R.id.tvFavouriteWords).performClick();
        return (WordBookActivity) follow(main);
    }

    /**
     * Every text under the window's decor view, in view order.
     */
    static List<String> screen(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /**
     * Returns the first attached fragment of the given type, or fails the test with that type's
     * name when none is attached.
     */
    static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void wordBookShowsLearnedAndWrongWordsByPage() throws Exception {
        WordBookActivity book = openWordBook();
        // 已学词：累计 14 个，课标词 10、拓展词 4；课标词第一页 8 个
        assertTrue(waitFor(() -> screen(book).contains("little") && screen(book).contains("hungry")));
        List<String> t = screen(book);
        assertTrue(t.containsAll(List.of("已学词", "错词", "收藏", "14", "10", "4", "big", "cat", "farm")));
        assertFalse("advanced words are on their own tab", t.contains("elephant"));
        LearnedWordFragment learned = fragment(book, LearnedWordFragment.class);
        // Asks for the second page directly; pig appears only on that page.
        learned.onLoadMore();
        assertTrue(waitFor(() -> screen(book).contains("pig")));
        // 发音需加强：跟读得分低于 60 的词
        View learnedView = learned.getView();
        assertTrue(clickText(learnedView, "发音需加强"));
        // The filter's result must hold the low-scoring words and exclude big.
        assertTrue(waitFor(() -> texts(learnedView.findViewById(R.id.lRecyclerView)).containsAll(List.of("mouse", "hungry", "hen"))));
        assertFalse(texts(learnedView.findViewById(R.id.lRecyclerView)).contains("big"));
        // 回到课标词：已取到的词照常列出，不是“暂无该类已学词”
        assertTrue(clickText(learnedView.findViewById(R.id.tabLayout), "课标词"));
        AppRunner.idle();
        // Words already fetched for the curriculum tab must reappear at once, with no empty-state
        // text.
        assertFalse(texts(learnedView).contains("暂无该类已学词"));
        assertTrue(texts(learnedView.findViewById(R.id.lRecyclerView)).contains("little"));
        // 错词：种子里的两个
        assertTrue(waitFor(() -> screen(book).contains("共2个单词")));
        assertTrue(screen(book).contains("barn"));
        // 收藏：本机没有收藏的词
        assertTrue(screen(book).contains("暂无收藏"));
    }

    @Test
    public void aPageThatArrivesAfterTheTabChangedStaysWithItsTab() throws Exception {
        WordBookActivity book = openWordBook();
        assertTrue(waitFor(() -> screen(book).contains("little")));
        LearnedWordFragment learned = fragment(book, LearnedWordFragment.class);
        View tabs = learned.getView().findViewById(R.id.tabLayout);
        View list = learned.getView().findViewById(R.id.lRecyclerView);
        String path = "api/teacher/v3/student/already-study-list";
        // Baseline count of learned-list requests made so far, so the two new ones below can be
        // counted.
        int asked = Collections.frequency(backend.requests, path);
        // 课标词第二页还在路上时切到发音需加强
        learned.onLoadMore();
        assertTrue(clickText(tabs, "发音需加强"));
        // Two more requests: the curriculum tab's second page and the pronunciation list.
        assertTrue(waitFor(() -> Collections.frequency(backend.requests, path) == asked + 2
                && texts(list).containsAll(List.of("mouse", "hungry", "hen"))));
        // 两页都已答复：让课标词那页也回到主线程
        for (int i = 0; i < 50; i++) {
            AppRunner.idle();
            Thread.sleep(20);
        }
        // That late page must not be shown in the pronunciation list it arrived under.
        assertFalse(texts(list).contains("pig"));
        assertTrue(clickText(tabs, "课标词"));
        AppRunner.idle();
        // It must instead be kept by its own tab and shown on return.
        assertTrue(texts(list).containsAll(List.of("little", "pig")));
        assertTrue(clickText(tabs, "发音需加强"));
        AppRunner.idle();
        // Switching back again must still leave it out of the pronunciation list.
        assertFalse(texts(list).contains("pig"));
    }

    @Test
    public void visitorHasAnEmptyWordBook() throws Exception {
        Activity login = follow(launch(SplashActivity.class, null));
        login.findViewById(R.id.tvVisitor).performClick();
        assertTrue(waitFor(login::isFinishing));
        Activity main = follow(login);
        main.findViewById(R.id.rbMy).performClick();
        AppRunner.idle();
        main.findViewById(R.id.tvFavouriteWords).performClick();
        WordBookActivity book = (WordBookActivity) follow(main);
        // Each of the three tabs shows its own empty-state text for a visitor.
        assertTrue(waitFor(() -> screen(book).containsAll(List.of("暂无该类已学词", "暂无错词", "暂无收藏"))));
        assertTrue(screen(book).containsAll(List.of("0", "0", "0")));
    }

    @Test
    public void settingsAreKeptAndAppliedToTheLists() throws Exception {
        WordBookActivity book = openWordBook();
        assertTrue(waitFor(() -> screen(book).contains("little")));
        List<String> before = texts(book.findViewById(R.id.lRecyclerView));
        // Under the default time order, little comes before cat.
        assertTrue(before.indexOf("little") < before.indexOf("cat"));
        book.findViewById(R.id.llRightWrapper).performClick();
        WordBookSettingActivity settings = (WordBookSettingActivity) follow(book);
        assertTrue(screen(settings).contains("按时间"));
        // 排序方式：按字母
        settings.findViewById(R.id.clSortType).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // Picker value 1 is the 按字母 option, as the check after confirming shows.
        AppRunner.first(picker.getWindow().getDecorView(), NumberPicker.class).setValue(1);
        clickText(picker.getWindow().getDecorView(), "确定");
        assertTrue(screen(settings).contains("按字母"));
        // 不显示释义
        ((SwitchButton) settings.findViewById(R.id.sbShowParaphrase)).setChecked(false);
        // Closing the settings screen and idling lets its changes be saved before the preferences
        // are read.
        settings.finish();
        AppRunner.idle();
        UserPrefs prefs = new UserPrefs(settings);
        assertEquals(1, prefs.getWordSortType());
        assertFalse(prefs.isShowParaphrase());
        // 已学词改按字母排（cat 到了 little 之前），单词以不带释义的样式显示
        View list = book.findViewById(R.id.lRecyclerView);
        // Once alphabetical order is applied, cat must move ahead of little.
        assertTrue(waitFor(() -> texts(list).indexOf("cat") < texts(list).indexOf("little")));
        // The word is now shown by the style without a paraphrase, and the normal word view is
        // hidden.
        assertTrue(book.findViewById(R.id.tvWordStyle).isShown());
        assertFalse(book.findViewById(R.id.tvWord).isShown());
    }
}
