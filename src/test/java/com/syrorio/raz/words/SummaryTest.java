/*
 * Checks the word summary screen, opened straight from an intent with hand-built word cards, and
 * sharing the learned-words image from the word book. The backend is fetched once for the class
 * and reset before each test, and card builds each entity for book 105 with a pronunciation
 * address on that backend. The first test reads both pager pages and opens and closes the card
 * cover for one word. The second opens the share page from the word book, installs a package,
 * grants storage permissions, then taps 微信 and expects the 分享失败 toast.
 */
package com.syrorio.raz.words;

import static com.syrorio.raz.AppRunner.follow;
import static com.syrorio.raz.AppRunner.lastToast;
import static com.syrorio.raz.AppRunner.launch;
import static com.syrorio.raz.AppRunner.texts;
import static com.syrorio.raz.AppRunner.waitFor;
import static com.syrorio.raz.words.WordBookTest.openWordBook;
import static com.syrorio.raz.words.WordBookTest.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.syrorio.raz.AppRunner;
import com.syrorio.raz.R;
import com.syrorio.raz.ui.activity.BaseImgShareActivity;
import com.syrorio.raz.ui.activity.WordBookActivity;
import com.syrorio.raz.ui.activity.WordSummaryActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.BackendServer;
import backend.WordRoutes;
import raz.syrorio.razcommonlib.entity.WordCardEntity;

/**
 * The tall h1400dp screen keeps the word list's third row laid out, so
 * findViewHolderForAdapterPosition(2) finds it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1400dp")
public class SummaryTest {

    static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppRunner.backend();
    }

    @Before
    public void seed() {
        WordRoutes.reset(backend);
    }

    /**
     * wordType 1 puts a card on the words page and 2 on the sentences page, with paraphrase
     * holding the meaning or the sentence. The audio address needs backend set, so cards can only
     * be built after startBackend; for example cat gives baseUrl + /static/audio/am/cat.mp3.
     */
    static WordCardEntity card(String word, int type, String paraphrase) {
        WordCardEntity c = new WordCardEntity();
        c.bid = 105;
        c.word = word;
        c.wordType = type;
        c.paraphrase = paraphrase;
        c.wordPronunciation = backend.baseUrl() + "/static/audio/am/" + word + ".mp3";
        return c;
    }

    @Test
    public void summaryListsTheBooksWordsAndSentencesAndShowsAWordCard() throws Exception {
        openWordBook(); // 登录
        // 读本 105 的单词卡学完后，单词卡页（WordCardActivity）带着这些卡片打开小结
        ArrayList<WordCardEntity> cards = new ArrayList<>(List.of(card("cat", 1, "n. 猫"), card("hungry", 1, "adj. 饥饿的"),
                card("milk", 2, "The cat drinks milk."), card("bowl", 2, "The milk is in a bowl.")));
        // The cards are copied into an ArrayList because Intent.putExtra has no overload for a
        // plain List, while an ArrayList goes in as Serializable.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WordSummaryActivity.class);
        intent.putExtra("bid", 105);
        intent.putExtra("words", cards);
        intent.putExtra("duration", 95L);
        intent.putExtra("eventId", -1);
        intent.putExtra("taskId", (String) null);
        WordSummaryActivity summary = launch(WordSummaryActivity.class, intent);
        ViewPager pager = summary.findViewById(R.id.viewPager);
        assertTrue(screen(summary).containsAll(List.of("小结", "句子", "单词")));
        // 第一页是句子（word_type 2），第二页是单词
        assertTrue(texts(pager.getChildAt(0)).containsAll(List.of("milk", "bowl")));
        // Moving to page 1 and idling lets the words page lay out before its rows are read and
        // clicked.
        pager.setCurrentItem(1);
        AppRunner.idle();
        View words = pager.getChildAt(1);
        assertTrue(texts(words).containsAll(List.of("cat", "n. 猫", "hungry")));
        // The sentence card milk must stay off the words page.
        assertFalse(texts(words).contains("milk"));
        // 点一个词：卡片显示这个词和释义，关掉卡片
        androidx.recyclerview.widget.RecyclerView list = words.findViewById(R.id.lRecyclerView);
        // The test expects adapter position 2 to hold hungry, as the cover check below confirms.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertTrue(summary.findViewById(R.id.clCover).isShown());
        assertEquals("hungry", ((android.widget.TextView) summary.findViewById(R.id.tvCoverWord)).getText().toString());
        summary.findViewById(R.id.ivCoverClose).performClick();
        // Idling before the check lets the close take effect.
        AppRunner.idle();
        assertFalse(summary.findViewById(R.id.clCover).isShown());
    }

    @Test
    public void learnedWordsImageGoesToTheShareStandIn() throws Exception {
        WordBookActivity book = openWordBook();
        // Waits for a learned word so the list has loaded before sharing.
        assertTrue(waitFor(() -> screen(book).contains("little")));
        book.findViewById(R.id.llShare).performClick();
        Activity share = follow(book);
        assertTrue(share instanceof BaseImgShareActivity);
        // The share record request is expected before any channel is tapped.
        assertTrue(waitFor(() -> backend.requests.contains("api/student/v3/student/record-share")));
        // 装了微信、给了存储权限：图片交给分享（stand-in 连不到微信的服务，以失败告终）
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // The package and both storage permissions are set after the share page opened, ahead of
        // the tap on 微信.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // clickText is retried until a view with the text 微信 exists and gets clicked.
        assertTrue(waitFor(() -> AppRunner.clickText(share.getWindow().getDecorView(), "微信") && true));
        // The share then fails, and the test waits for the failure toast.
        assertTrue(waitFor(() -> "分享失败".equals(lastToast())));
    }
}
