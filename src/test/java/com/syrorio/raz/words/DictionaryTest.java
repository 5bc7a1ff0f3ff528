/*
 * Checks word look-up and favourites across WordDetailActivity, TranslateDialogActivity,
 * FavoriteWordsActivity and DictionaryActivity, using one backend whose word routes are reset
 * before each test. store() builds a LocalStore from the app component's DAOs and preference
 * helper, so tests can check whether a word's translation is held locally. lookUp opens the
 * translation dialog with the extras its callers pass. Opening the word book and reading screens
 * come from WordBookTest. Checks cover screen text, the backend's request log, the local store,
 * the pronounce icon's drawable and, on the tall screen set by the qualifier, the height of each
 * favourites row.
 */
package com.syrorio.raz.words;

import static com.syrorio.raz.AppRunner.follow;
import static com.syrorio.raz.AppRunner.lastToast;
import static com.syrorio.raz.AppRunner.launch;
import static com.syrorio.raz.AppRunner.texts;
import static com.syrorio.raz.AppRunner.waitFor;
import static com.syrorio.raz.words.WordBookTest.fragment;
import static com.syrorio.raz.words.WordBookTest.openWordBook;
import static com.syrorio.raz.words.WordBookTest.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import com.syrorio.raz.AppRunner;
import com.syrorio.raz.R;
import com.syrorio.raz.RazApplication;
import com.syrorio.raz.di.component.AppComponent;
import com.syrorio.raz.data.LocalStore;
import com.syrorio.raz.data.LocalStoreFactory;
import com.syrorio.raz.ui.activity.DictionaryActivity;
import com.syrorio.raz.ui.activity.TranslateDialogActivity;
import com.syrorio.raz.ui.activity.WordBookActivity;
import com.syrorio.raz.ui.activity.WordDetailActivity;
import com.syrorio.raz.ui.fragment.LearnedWordFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import backend.BackendServer;
import backend.WordRoutes;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1400dp") // 一屏放得下整页列表
public class DictionaryTest {

    /**
     * Started once for the class; seed calls WordRoutes.reset on it before every test, so each
     * test begins from the same word data.
     */
    static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppRunner.backend();
    }

    @org.junit.Before
    public void seed() {
        WordRoutes.reset(backend);
    }

    static LocalStore store() {
        // Each call builds a new store from method references to the component's getters, so a
        // check reads what is held at that moment.
        AppComponent c = RazApplication.getInstance().getAppComponent();
        return LocalStoreFactory.create(c::getStudentEntityDao, c::getPreferenceHelper, c::getListenLookPracticeEntityDao,
                c::getDownloadEntityDao, c::getWordTransEntityDao, c::getPartsDao, c::getDaoSession,
                c::getBookPageWordScoreEntityDao).get();
    }

    /** Opens the dictionary look-up as the practice does (TranslateDialogActivity.start). */
    static TranslateDialogActivity lookUp(String word) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TranslateDialogActivity.class);
        intent.putExtra("word", word);
        // The dialog opens with word and orientation extras only; orientation 0 is what each test
        // here passes.
        intent.putExtra("orientation", 0);
        return launch(TranslateDialogActivity.class, intent);
    }

    @Test
    public void learnedWordOpensItsMeaningSentencesBooksAndSound() throws Exception {
        // 每个音频地址都当作一段 1 秒的声音
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        WordBookActivity book = openWordBook();
        assertTrue(waitFor(() -> screen(book).contains("big")));
        LearnedWordFragment learned = fragment(book, LearnedWordFragment.class);
        // Clicks the first learned word, position 0, with no view; follow then opens the activity
        // the word book started.
        learned.onItemClick(null, 0);
        Activity detail = follow(book);
        assertTrue(detail instanceof WordDetailActivity);
        // big：释义、音标，以及出现它的两本书（书名、页码、例句）
        assertTrue(waitFor(() -> screen(detail).contains("The barn is big.")));
        String all = String.join("|", screen(detail));
        // The joined text must hold big's meaning and phonetic, and both books with their example
        // sentences.
        assertTrue(all, all.contains("大的；巨大的") && all.contains("bɪɡ"));
        assertTrue(all, all.contains("Big and Little") && all.contains("A Day at the Farm") && all.contains("The elephant is big."));
        detail.findViewById(R.id.ivPronounce).performClick();
        // After the pronounce click the icon is read_pause, the drawable shown while the sound
        // plays.
        assertEquals(R.mipmap.read_pause, shadowOf(((ImageView) detail.findViewById(R.id.ivPronounce)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void collectAndUncollectChangeTheFavourites() throws Exception {
        TranslateDialogActivity cat = lookUp("cat");
        // The phonetic line shows only after the look-up returns, so it is waited for before the
        // meaning is checked.
        assertTrue(waitFor(() -> screen(cat).contains("美/kæt/")));
        assertTrue(screen(cat).contains("猫"));
        cat.findViewById(R.id.sbFavorite).performClick();
        // The toast shows at once, while the backend's add request is only waited for afterwards.
        assertEquals("已加入单词本", lastToast());
        assertTrue(waitFor(() -> backend.requests.contains("api/student/v1/word-book/add")));
        // Collecting also stores the word's translation locally.
        assertTrue(store().hasWordTrans("cat"));
        // 单词本 FavoriteWordsActivity（首页入口按类名打开）：收藏的每个词一行
        TranslateDialogActivity hat = lookUp("hat");
        assertTrue(waitFor(() -> screen(hat).contains("美/hæt/")));
        hat.findViewById(R.id.sbFavorite).performClick();
        Class<? extends Activity> favouritesType = com.syrorio.raz.ui.activity.FavoriteWordsActivity.class;
        // Launched by class name with the hat dialog as the context, the way the home entry opens
        // the favourites screen.
        Activity favourites = launch(favouritesType, new Intent().setClassName(hat, favouritesType.getName()));
        assertTrue(screen(favourites).toString(), screen(favourites).containsAll(java.util.List.of("cat", "hat")));
        // each word's row is as high as its content (the swipe row takes its height from its content, child 0)
        android.view.ViewGroup list = favourites.findViewById(R.id.lRecyclerView);
        int wordRows = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            android.view.View row = list.getChildAt(i);
            // Only rows with a tvWord count as word rows, so any other rows in the list are
            // skipped.
            if (row.findViewById(R.id.tvWord) != null) {
                wordRows++;
                // A row passes when it has height and its word ends within swipe_content; the
                // message shows the height in px when it fails.
                assertTrue(row.getHeight() + " px", row.getHeight() > 0
                        && row.findViewById(R.id.tvWord).getBottom() <= row.findViewById(R.id.swipe_content).getHeight());
            }
        }
        // Exactly two word rows: cat and hat.
        assertEquals(2, wordRows);
        favourites.finish();
        // A second click on hat removes it again, so only cat remains in the word book below.
        hat.findViewById(R.id.sbFavorite).performClick();
        hat.finish();
        cat.finish();

        // 单词本的“收藏”里有它；打开词典卡片，发音，再移出单词本
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        WordBookActivity book = openWordBook();
        // One favourite left, so the count line reads 共1个单词.
        assertTrue(waitFor(() -> screen(book).contains("共1个单词")));
        book.findViewById(R.id.clWordItem).performClick();
        // The word row opens DictionaryActivity on cat.
        DictionaryActivity dict = (DictionaryActivity) follow(book);
        assertTrue(screen(dict).contains("cat"));
        dict.findViewById(R.id.llPronounceButton).performClick();
        // With every audio address reported as one second long, the pronounce click shows the
        // sound-progress drawable.
        assertEquals(R.drawable.icon_word_sound_progress,
                shadowOf(((ImageView) dict.findViewById(R.id.ivPronounce)).getDrawable()).getCreatedFromResId());
        dict.findViewById(R.id.ivRemove).performClick();
        // Removing deletes the local translation before this check runs, without any wait.
        assertFalse(store().hasWordTrans("cat"));
        dict.onBackPressed();
        // Back in the word book, the list shows its empty state once it reloads.
        assertTrue(waitFor(() -> screen(book).contains("暂无收藏")));
    }

    @Test
    public void wordTheDictionaryLacksShowsTheEmptyState() throws Exception {
        TranslateDialogActivity zebra = lookUp("zebra");
        // A word with no dictionary entry shows the not-found text and never shows the word
        // itself.
        assertTrue(waitFor(() -> screen(zebra).contains("找不到该单词")));
        assertFalse(screen(zebra).contains("zebra"));
    }
}
