/*
 * Exercises one English book end to end with Robolectric: its detail after a login, collecting it,
 * downloading and unpacking its zip, its quiz, its word cards and the listen-and-look practice.
 * Each result is checked on screen and, where the backend keeps it, on a second visit. The static
 * helpers are shared with other reading tests: freshStart pauses the frame clock before each test;
 * login goes through the splash and login screens once per test; openDetail and download bring a
 * book to the learnable state; open follows started intents through Dexter's permission screen.
 * until, advance and advanceUntil move the main looper's clock while waiting, and microphoneHears
 * with recordPage feed a generated voice to the recorder and read back the page score.
 */
package com.syrorio.raz.reading;

import static com.syrorio.raz.AppRunner.follow;
import static com.syrorio.raz.AppRunner.lastToast;
import static com.syrorio.raz.AppRunner.launch;
import static com.syrorio.raz.AppRunner.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import java.util.concurrent.atomic.AtomicLong;
import androidx.fragment.app.Fragment;
import com.karumi.dexter.DexterActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.syrorio.raz.ui.activity.QuizActivity;
import com.syrorio.raz.ui.activity.WordCardActivity;
import com.syrorio.raz.ui.activity.WordSummaryActivity;
import com.syrorio.raz.ui.activity.listenlookpracitse.ListenLookPractiseActivity;
import com.syrorio.raz.util.UserPrefs;
import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowAudioRecord;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.syrorio.raz.AppRunner;
import com.syrorio.raz.R;
import com.syrorio.raz.ui.activity.BookDetailActivity;
import com.syrorio.raz.ui.service.BackgroundMusicService;
import com.syrorio.raz.ui.activity.LoginActivity;
import com.syrorio.raz.ui.activity.SplashActivity;
import com.syrorio.raz.util.FileUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLegacyTypeface;
import org.robolectric.shadows.ShadowNetworkInfo;

import backend.BackendServer;

/** An English book from its detail: collect, download, quiz, word cards (listening and reading: ListenAndReadTest). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = EnglishBookTest.Fonts.class)
public class EnglishBookTest {

    /** Robolectric's asset lookup trips over the framework jar (the app's fonts are in assets/fonts): plain fonts. */
    @Implements(Typeface.class)
    public static class Fonts extends ShadowLegacyTypeface {
        @Implementation
        protected static Typeface createFromAsset(AssetManager mgr, String path) {
            // Every asset font request gets the default typeface, so no path under the font folder
            // is ever looked up.
            return Typeface.DEFAULT;
        }
    }

    /**
     * Kept so tests can check which request paths the app fetched, such as the book zips.
     */
    private static BackendServer backend;
    /**
     * Static, so login() goes through the splash and login screens at most once between calls of
     * freshStart, which resets it before every test.
     */
    private static boolean loggedIn;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppRunner.backend();
    }

    /** The detail's step buttons pulse for ever: frames wait for the clock, or idling would never end. */
    @Before
    public void framesFollowTheClock() throws Exception {
        freshStart();
    }

    static void freshStart() {
        loggedIn = false;
        // Paused frames only run when the looper's clock passes their 16 ms delay, which is why
        // until and advance idle the looper for a fixed span instead of to completion.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
    }

    /** Logs in as the active student 13800000001 through the login screen. */
    static void login() throws Exception {
        // openDetail calls this on every visit; later calls in the same test return at once.
        if (loggedIn) {
            return;
        }
        loggedIn = true;
        Activity first = follow(launch(SplashActivity.class, null));
        // If the splash leads to any screen other than login, the account is taken as already
        // signed in and nothing more is done.
        if (!(first instanceof LoginActivity)) {
            return;
        }
        ((EditText) first.findViewById(R.id.etPhone)).setText("13800000001");
        ((EditText) first.findViewById(R.id.etPassword)).setText("abc123");
        first.findViewById(R.id.tvLogin).performClick();
        // The login screen finishing is the sign that the credentials were accepted.
        assertTrue(until(first::isFinishing));
        // the main screen is not needed (its banner keeps turning): drop its start
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static BookDetailActivity openDetail(int bid) throws Exception {
        login();
        Application app = RuntimeEnvironment.getApplication();
        // bid selects the book; the detail is launched directly with these extras rather than from
        // a shelf.
        Intent intent = new Intent(app, BookDetailActivity.class).putExtra("bid", bid).putExtra("typeName", "bookstore")
                .putExtra("student_task_id", "");
        BookDetailActivity detail = launch(BookDetailActivity.class, intent);
        // Both the name and the word count must be filled, so the book's data has arrived and been
        // bound, not only the layout inflated.
        assertTrue(until(() -> text(detail, R.id.tvName).length() > 0 && text(detail, R.id.tvSmallWordCount).length() > 0));
        return detail;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Downloads the book's zip on wifi, with storage granted, and waits until it is unpacked. */
    static void download(BookDetailActivity detail, int bid) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Recording is granted too, so the practice screens opened after a download find it
        // already granted.
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.RECORD_AUDIO");
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Makes a connected wifi network the active one, the condition under which the download is
        // exercised.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        detail.findViewById(R.id.rlDownload).performClick();
        // open returns null when nothing was started, so a download without a permission screen
        // goes straight on to the wait.
        open(DexterActivity.class); // Dexter's permission screen, if it needs one
        // The files complete on disk come first; the button then changes to 开始学习 once the detail
        // notices.
        assertTrue(until(() -> FileUtils.isBookFilesComplete(bid)));
        assertTrue(until(() -> "开始学习".equals(text(detail, R.id.tvPb))));
    }

    @Test
    public void detailShowsTheBookAndCollects() throws Exception {
        BookDetailActivity detail = openDetail(103);
        // the detail plays its background music while it shows
        Intent music = shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices().stream()
                .filter(i -> BackgroundMusicService.class.getName().equals(i.getComponent().getClassName()))
                .reduce((first, last) -> last).orElseThrow();
        // The last start of the music service must carry the raw resource and state 1; 0 is the
        // default for a missing extra, so neither check passes by chance.
        assertEquals(R.raw.background_music, music.getIntExtra("temResId", 0));
        assertEquals(1, music.getIntExtra("state", 0));
        assertEquals("Level A 级别", text(detail, R.id.tvLevel));
        assertEquals("颜色", text(detail, R.id.tvSubject));
        CheckBox like = detail.findViewById(R.id.cbLike);
        assertFalse(like.isChecked());

        like.performClick();
        // The toast carries the collect request's result; the stored state is checked on a fresh
        // detail below.
        assertTrue(until(() -> "收藏成功".equals(lastToast())));
        // the backend keeps it: a new visit shows the book collected
        BookDetailActivity again = openDetail(103);
        CheckBox likeAgain = again.findViewById(R.id.cbLike);
        assertTrue(likeAgain.isChecked());
        likeAgain.performClick();
        assertTrue(until(() -> "已取消收藏".equals(lastToast())));
        // A third visit shows that the removal was stored too.
        assertFalse(openDetail(103).<CheckBox>findViewById(R.id.cbLike).isChecked());

        // The first detail, still open, is the one downloaded from; the later visits only checked
        // the collect box.
        download(detail, 103);
        // backend.requests records the paths it served, so this checks which zip was fetched.
        assertTrue(backend.requests.contains("files/book/103.zip"));
        // Cat and Rat downloads from its detail too (the package the shelf gives), with its pages: it can be listened to
        BookDetailActivity cat = openDetail(113);
        assertEquals("Cat and Rat", text(cat, R.id.tvName));
        download(cat, 113);
        assertTrue(backend.requests.contains("files/book/113.zip"));
        // Installed before the practice opens so its players get durations from the unpacked audio
        // files.
        mediaPlayerPlaysFiles();
        ListenLookPractiseActivity listen = openPractice(cat, R.id.rlLook);
        // advanceUntil moves the clock in 100 ms steps, so page audio and animations progress
        // while the first sentence is awaited, for up to 3 s of clock.
        assertTrue(advanceUntil(3000, () -> texts(listen.getWindow().getDecorView()).contains("The cat sat on a mat.")));
        assertEquals("1/2", text(listen, R.id.textPageNumber));
    }

    /** Robolectric's MediaPlayer plays any source for as long as its WAV data lasts (0.8 s when not a file). */
    static void mediaPlayerPlaysFiles() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> {
            File f = new File(ds.toString());
            // Duration in ms is the size after a 44-byte header divided by 32 bytes per
            // millisecond: a 32,044-byte file plays 1,000 ms; a source that is not a file plays
            // 800 ms.
            return new ShadowMediaPlayer.MediaInfo(f.isFile() ? (int) ((f.length() - 44) / 32) : 800, 0);
        });
    }

    /** Like AppRunner.waitFor, but the clock moves on too (frames, animations, players follow it). */
    static boolean until(BooleanSupplier condition) throws InterruptedException {
        // The limit is 15 s of real time; each round moves the looper clock 20 ms, then sleeps 10
        // ms so background threads can post their results.
        long end = System.currentTimeMillis() + 15_000;
        while (System.currentTimeMillis() < end) {
            // Idling for a fixed span runs the frames and delayed messages due within it, and
            // never waits for an endless animation to settle.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(10);
        }
        return false;
    }

    static void advance(long ms) {
        // Moves the clock in 100 ms steps rounded up, so advance(250) moves it 300 ms; the 20 ms
        // real sleep per step lets worker threads catch up.
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Checks before each 100 ms step and once more at the end, so advanceUntil(3000, c) moves the
     * clock at most 3 s and returns true as soon as c holds.
     */
    static boolean advanceUntil(long maxMs, BooleanSupplier condition) {
        for (long t = 0; t < maxMs; t += 100) {
            if (condition.getAsBoolean()) {
                return true;
            }
            advance(100);
        }
        return condition.getAsBoolean();
    }

    /** Starts what the app asked for, through Dexter's permission screen, until an activity of the wanted type. */
    static <T extends Activity> T open(Class<T> want) throws Exception {
        // Follows at most five started intents, enough for a permission screen in front of the
        // wanted one.
        for (int i = 0; i < 5; i++) {
            // A condition that holds at once makes until idle the looper for exactly one 20 ms
            // step, so the pending start gets recorded.
            until(() -> true);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) {
                return null;
            }
            // An intent without a component names no class to launch, so it is skipped.
            if (next.getComponent() == null) {
                continue;
            }
            // Every started activity is launched, wanted or not, so a permission screen can run
            // and start the next one.
            Activity a = launch(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
            if (want.isInstance(a)) {
                return want.cast(a);
            }
        }
        // Null also when five intents pass without the wanted type.
        return null;
    }

    /** Opens the practice from the detail's step button (through Dexter's permission screen). */
    static ListenLookPractiseActivity openPractice(BookDetailActivity detail, int button) throws Exception {
        UserPrefs prefs = new UserPrefs(RuntimeEnvironment.getApplication());
        // All three guides are marked as shown before the click, so the practice opens without its
        // first-run guides.
        prefs.setWordHighlightGuideShown();
        prefs.setPageGuideShown();
        prefs.setModelGuideShown();
        detail.findViewById(button).performClick();
        ListenLookPractiseActivity practice = open(ListenLookPractiseActivity.class);
        assertTrue("practice opened", practice != null);
        return practice;
    }

    @Test
    public void quizShowsRightAndWrongAndTheBackendScoresIt() throws Exception {
        BookDetailActivity detail = openDetail(103);
        detail.findViewById(R.id.rlQuiz).performClick();
        Activity quiz = open(QuizActivity.class);
        assertTrue(quiz instanceof QuizActivity);
        ViewPager pager = quiz.findViewById(R.id.pager);
        RecyclerView cards = quiz.findViewById(R.id.mRecyclerView);
        String[] choices = {"Red", "The cat", "The dog"}; // right, wrong, right (the options come shuffled)
        for (int q = 0; q < 3; q++) {
            int index = q;
            // The pager must be on this question with its list filled; list() also matches the
            // topic text, so a page still bound to the previous question is not used.
            assertTrue(until(() -> pager.getCurrentItem() == index && list(pager, index) != null));
            ListView options = list(pager, q);
            assertEquals(3, options.getCount());
            int choice = 0;
            // The options come shuffled, so the row holding the wanted text is searched for by
            // position.
            while (!choices[q].equals(options.getItemAtPosition(choice))) {
                choice++;
            }
            // The position serves as both the row index and the item id for the click.
            options.performItemClick(options.getChildAt(choice), choice, choice);
            quiz.findViewById(R.id.weekly_mission_reading_practice_confirm).performClick();
            // 300 ms of clock lets the pager turn to the next question before the loop waits for
            // it.
            advance(300);
        }
        // the answer card: right, wrong, right
        String[] expected = {"icon_quiz_check_right", "icon_quiz_check_error", "icon_quiz_check_right"};
        for (int i = 0; i < 3; i++) {
            int index = i;
            // The failure message lists all three marks, so a mismatch shows the whole answer
            // card.
            assertTrue(icon(quiz, cards, 0) + " " + icon(quiz, cards, 1) + " " + icon(quiz, cards, 2),
                    until(() -> expected[index].equals(icon(quiz, cards, index))));
        }
        advance(300);
        // Confirming on the answer card submits the quiz; the screen finishing shows the
        // submission went through.
        quiz.findViewById(R.id.weekly_mission_reading_practice_confirm).performClick();
        assertTrue(until(quiz::isFinishing));
        // the backend computed the score from the answers
        assertEquals("2/3", text(openDetail(103), R.id.tvQuizScore));
        // Cat and Rat has its quiz too, with its options
        openDetail(113).findViewById(R.id.rlQuiz).performClick();
        // Book 113's quiz is only checked for its question and two options, not answered.
        Activity catQuiz = open(QuizActivity.class);
        assertTrue(until(() -> texts(catQuiz.getWindow().getDecorView()).containsAll(Arrays.asList("Where did the cat sit?", "On a mat", "On a hat"))));
    }

    /**
     * Returns the resource entry name of the card's mark image, or null when the holder is not
     * bound, the image has no drawable, or the drawable was not created from a resource.
     */
    private static String icon(Activity a, RecyclerView cards, int position) {
        RecyclerView.ViewHolder holder = cards.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            return null;
        }
        ImageView mark = holder.itemView.findViewById(R.id.imgMic);
        int id = mark.getDrawable() == null ? 0 : shadowOf(mark.getDrawable()).getCreatedFromResId();
        return id <= 0 ? null : a.getResources().getResourceEntryName(id);
    }

    private static View card(ViewPager pager, int index) {
        // The adapter's item for the index is taken as a Fragment; its view is null until that
        // fragment has been created.
        return ((Fragment) pager.getAdapter().instantiateItem(pager, index)).getView();
    }

    /**
     * Searches the pager's attached pages for the one whose topic matches the question and whose
     * list already has rows, or null.
     */
    private static ListView list(ViewPager pager, int index) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            ListView l = pager.getChildAt(i).findViewById(R.id.weekly_mission_reading_practice_list);
            TextView topic = pager.getChildAt(i).findViewById(R.id.weekly_mission_reading_practice_topic);
            // Book 103's three question topics in pager order; index picks the expected one.
            String[] titles = {"What color is the hat?", "What takes the hat?", "Who has the hat at the end?"};
            if (l != null && titles[index].contentEquals(topic.getText()) && l.getChildCount() > 0) {
                return l;
            }
        }
        return null;
    }

    @Test
    public void wordCardsShowTheBooksWordsAndTurn() throws Exception {
        mediaPlayerPlaysFiles();
        BookDetailActivity detail = openDetail(103);
        detail.findViewById(R.id.rlWord).performClick();
        Activity cards = open(WordCardActivity.class);
        assertTrue(cards instanceof WordCardActivity);
        // The title counts cards as current/total; book 103 has three words.
        assertEquals("1/3", text(cards, R.id.tvTitleLeft));
        ViewPager pager = cards.findViewById(R.id.viewPager);
        // The first card may be null or not yet bound, so both are awaited.
        assertTrue(until(() -> card(pager, 0) != null && texts(card(pager, 0)).contains("hat")));
        assertTrue(texts(card(pager, 0)).contains("n. 帽子"));
        cards.findViewById(R.id.tvNext).performClick();
        assertTrue(until(() -> "2/3".equals(text(cards, R.id.tvTitleLeft))));
        assertEquals(1, pager.getCurrentItem());
        // The clock moves on so the page turn settles before the previous button is tried.
        advance(300);
        cards.findViewById(R.id.tvLast).performClick();
        assertTrue(until(() -> "1/3".equals(text(cards, R.id.tvTitleLeft))));
        // 卡片的发音：有音频地址，点了就播（声波动画）
        ImageView sound = card(pager, 0).findViewById(R.id.ivAudio);
        sound.performClick();
        // The sound image switches to the wave animation drawable once playback starts.
        assertTrue(until(() -> shadowOf(sound.getDrawable()).getCreatedFromResId() == R.drawable.anim_quiz_sound_wave));
        // 最后一张卡片进小结：句子（word_type 2，此书没有）与单词（word_type 1）
        pager.setCurrentItem(2);
        // From the last card, next opens the summary instead of turning.
        cards.findViewById(R.id.tvNext).performClick();
        Activity summary = open(WordSummaryActivity.class);
        ViewPager pages = summary.findViewById(R.id.viewPager);
        assertTrue(until(() -> texts(card(pages, 0)).contains("没有句子")));
        pages.setCurrentItem(1);
        // The second summary page lists every word of the book.
        assertTrue(until(() -> texts(card(pages, 1)).containsAll(List.of("hat", "red", "wind"))));
    }

    /** What the microphone hears: a voice-like sound (syllables of a 220 Hz tone) or silence. */
    static final AtomicLong heard = new AtomicLong();

    static void microphoneHears(boolean voice) {
        heard.set(0);
        // at counts samples across reads, so the signal carries on where the previous read
        // stopped.
        long[] at = {0};
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                for (int i = 0; i + 1 < size; i += 2, at[0]++) {
                    // Each 4000-sample syllable rises and falls as half a sine; at 16000 samples
                    // per second that is 0.25 s, carrying a 220 Hz tone with a peak of 12000.
                    double syllable = Math.sin(Math.PI * (at[0] % 4000) / 4000.0);
                    short v = voice ? (short) (12000 * syllable * Math.sin(2 * Math.PI * 220 * at[0] / 16000.0)) : 0;
                    // Low byte first, then high: 16-bit little-endian samples.
                    data[offset + i] = (byte) v;
                    data[offset + i + 1] = (byte) (v >> 8);
                }
                // Counts the bytes handed out, which recordPage compares with the length it needs.
                heard.addAndGet(size);
                return size;
            }
        });
    }

    /** Records the current page for about 1.5 s and returns the score the page shows. */
    static int recordPage(ListenLookPractiseActivity read, boolean voice) throws Exception {
        microphoneHears(voice);
        // Clicks only when recording is not already running, since a second click would stop it.
        if (!ListenLookPractiseActivity.isPlaybackBlocked) {
            read.findViewById(R.id.ivLandMic).performClick();
        }
        // The static flag must be set once the microphone is on.
        assertTrue(ListenLookPractiseActivity.isPlaybackBlocked);
        // the engine's recorder keeps to the (Robolectric) clock: 1.6 s of sound
        for (int i = 0; i < 200 && heard.get() < 16000 * 2 * 16 / 10; i++) {
            // 16000 × 2 × 16 / 10 is 51,200 bytes, 1.6 s of 16-bit samples at 16 kHz; each 100 ms
            // step lets the recorder read more, for at most 200 steps or 20 s of clock.
            advance(100);
        }
        // The second click stops recording and starts scoring.
        read.findViewById(R.id.ivLandMic).performClick();
        TextView score = read.findViewById(R.id.textScoreRemind);
        assertTrue(until(() -> score.getVisibility() == View.VISIBLE && score.getText().length() > 0));
        // Read while the score is visible, before its animation hides it.
        int value = Integer.parseInt(score.getText().toString());
        // the score's animation ends, then the page is free again
        // (one frame per idle of the looper: until() idles in frame-sized steps)
        boolean free = until(() -> score.getVisibility() != View.VISIBLE && !ListenLookPractiseActivity.isPlaybackBlocked);
        assertTrue("score " + score.getVisibility() + " blocked " + ListenLookPractiseActivity.isPlaybackBlocked, free);
        return value;
    }
}
