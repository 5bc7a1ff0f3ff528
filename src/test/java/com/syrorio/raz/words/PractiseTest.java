/*
 * Drives word practice end to end on Robolectric against one backend server that all tests in the
 * class share. The server is fetched once before the class, reset to its seed before each test,
 * and its request log is checked for the error-word calls. The answer helper finds an option by
 * its isAnswer flag, clicks it and moves to the next question, letting the main looper run for
 * fixed spans between steps. One test practises book 105 and checks that the wrongly answered word
 * joins the word book's error list; the other reviews those error words from the word book and
 * checks that a right answer removes one.
 */
package com.syrorio.raz.words;

import static com.syrorio.raz.AppRunner.follow;
import static com.syrorio.raz.AppRunner.launch;
import static com.syrorio.raz.AppRunner.waitFor;
import static com.syrorio.raz.words.WordBookTest.openWordBook;
import static com.syrorio.raz.words.WordBookTest.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.syrorio.raz.AppRunner;
import com.syrorio.raz.R;
import com.syrorio.raz.adapter.WordOptionAdapter;
import com.syrorio.raz.ui.activity.EWPractiseResultActivity;
import com.syrorio.raz.ui.activity.WordBookActivity;
import com.syrorio.raz.ui.activity.WordPractiseActivity;
import com.syrorio.raz.ui.activity.WordPractiseResultActivity;
import com.syrorio.raz.ui.fragment.ErrorWordFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import backend.BackendServer;
import backend.WordRoutes;

/**
 * The h1400dp height matters here: findViewHolderForAdapterPosition gives null for rows that are
 * not laid out, and the result check compares getChildCount with getItemCount, which match only
 * when every row fits on screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1400dp")
public class PractiseTest {

    static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppRunner.backend();
    }

    /**
     * Resetting the seed keeps the tests apart, since the first adds cat and expects 3 error words
     * while the second expects the seeded 2. The media provider gives every data source 1000 ms of
     * audio and no preparation delay, because Robolectric's media player shadow only plays sources
     * it has media info for.
     */
    @Before
    public void seedAndSounds() {
        WordRoutes.reset(backend);
        // 题目的发音：每个音频地址都当作一段 1 秒的声音
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** Picks the right (or a wrong) option of the current question, then goes on. */
    static String answer(Activity practise, boolean right) {
        // Half a second of looper time lets the current question's options appear before the
        // adapter is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        RecyclerView options = practise.findViewById(R.id.rvOptionContainer);
        WordOptionAdapter adapter = (WordOptionAdapter) options.getAdapter();
        // pick stays -1 until an option's isAnswer equals right, and the loop stops at that first
        // match: with options wrong, right, wrong and right true, i 0 leaves -1, i 1 sets 1 and
        // the loop ends.
        int pick = -1;
        for (int i = 0; i < adapter.getItemCount() && pick < 0; i++) {
            pick = adapter.getItem(i).isAnswer == right ? i : -1;
        }
        // The title is read before the click so the caller learns which word was chosen.
        String title = adapter.getItem(pick).title;
        options.findViewHolderForAdapterPosition(pick).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // After the last question this click ends the practice; the book test checks isFinishing
        // right after the fifth call.
        practise.findViewById(R.id.tvNextQuestion).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return title;
    }

    /** The words the word book's 错词 tab lists. */
    static List<String> errorWords(WordBookActivity book) {
        // Only the ErrorWordFragment's view is read, count line such as 共3个单词 included, so words
        // on the book's other tabs cannot satisfy a check.
        return AppRunner.texts(WordBookTest.fragment(book, ErrorWordFragment.class).getView());
    }

    @Test
    public void bookPractiseShowsResultAndWrongAnswersJoinTheWrongWords() throws Exception {
        openWordBook(); // 登录
        // 读本 105 的词汇练习（读本详情页 start8 打开它）
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WordPractiseActivity.class);
        // bid 105 is the seeded book whose practice has five questions, as the 1/5 counter shows
        // once it has loaded.
        intent.putExtra("bid", 105);
        intent.putExtra("eventId", -1);
        intent.putExtra("taskId", (String) null);
        WordPractiseActivity practise = launch(WordPractiseActivity.class, intent);
        assertTrue(waitFor(() -> screen(practise).contains("1/5")));
        answer(practise, false);
        // Answering wrong reveals the cover with the word, and the first question's word is cat.
        assertTrue("the cover shows the word and its meaning", screen(practise).contains("cat"));
        for (int i = 0; i < 4; i++) {
            answer(practise, true);
        }
        assertTrue(practise.isFinishing());
        Activity result = follow(practise);
        assertTrue(result instanceof WordPractiseResultActivity);
        // The count covers all five words, the wrongly answered one too.
        assertTrue(screen(result).contains("我学了5个单词"));
        assertTrue(screen(result).contains("cat"));
        RecyclerView rows = result.findViewById(R.id.rvPractiseContainer);
        assertEquals("every word of the result is laid out", rows.getAdapter().getItemCount(), rows.getChildCount());
        // The request log is polled until the error-word upload arrives, before the word book is
        // reopened.
        assertTrue(waitFor(() -> backend.requests.contains("api/student/v1/book-high-story/add-error-word")));
        // 单词本的错词：多了答错的 cat（选错的那个词不算错词）
        WordBookActivity again = openWordBook();
        // The two seeded error words, hungry and barn, plus cat give the count of 3.
        assertTrue(waitFor(() -> errorWords(again).contains("共3个单词")));
        assertTrue(errorWords(again).containsAll(List.of("cat", "hungry", "barn")));
    }

    @Test
    public void reviewingWrongWordsRemovesTheOnesAnsweredRight() throws Exception {
        WordBookActivity book = openWordBook();
        assertTrue(waitFor(() -> screen(book).contains("共2个单词")));
        // 点最新的错词：错词词典页显示它的词、释义和例句
        WordBookTest.fragment(book, ErrorWordFragment.class).onItemClick(null, 0);
        Activity detail = follow(book);
        assertTrue(screen(detail).containsAll(List.of("barn", "n.谷仓;", "The cow sleeps in the barn.")));
        detail.finish();
        // The review button first asks for a question count in a dialog; confirming it starts a
        // practice over both seeded error words, hence 1/2.
        book.findViewById(R.id.tvWordReview).performClick();
        Dialog count = ShadowDialog.getLatestDialog();
        count.findViewById(R.id.tvConfirm).performClick();
        WordPractiseActivity practise = (WordPractiseActivity) follow(book);
        assertTrue(screen(practise).contains("1/2"));
        answer(practise, true);
        answer(practise, false);
        Activity result = follow(practise);
        // Reviewing error words ends on EWPractiseResultActivity, not on the result page of book
        // practice.
        assertTrue(result instanceof EWPractiseResultActivity);
        assertTrue(screen(result).containsAll(List.of("答对了1个错词", "答对的单词已移出错词本")));
        // 错词本刷新：只剩答错的那个
        assertTrue(waitFor(() -> screen(book).contains("共1个单词")));
        // Not polled: by the time the count reads 共1个单词 the delete request is expected to be
        // logged already.
        assertTrue(backend.requests.contains("api/student/v1/book-high-story/delete-error-word"));
    }
}
