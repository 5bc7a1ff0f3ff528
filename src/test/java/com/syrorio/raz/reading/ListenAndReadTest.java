/*
 * Drives the reading app end to end under Robolectric against a local backend: a book's listen
 * mode, a portrait page layout, and read-aloud mode with scoring and upload. Each test opens a
 * book's detail screen, downloads the book and opens the practice screen through the shared
 * helpers. It then advances the scheduler until a view, the player's position or the backend's
 * data reaches the expected state. The clocked audio track shadow is installed for every test, so
 * the player's position grows only as the clock moves, which the position() checks rely on.
 * Results are checked on screen and in the account data the backend keeps, read back through
 * records().
 */
package com.syrorio.raz.reading;

import static com.syrorio.raz.AppRunner.lastToast;
import static com.syrorio.raz.AppRunner.launch;
import static com.syrorio.raz.AppRunner.texts;
import static com.syrorio.raz.reading.EnglishBookTest.advance;
import static com.syrorio.raz.reading.EnglishBookTest.advanceUntil;
import static com.syrorio.raz.reading.EnglishBookTest.download;
import static com.syrorio.raz.reading.EnglishBookTest.mediaPlayerPlaysFiles;
import static com.syrorio.raz.reading.EnglishBookTest.microphoneHears;
import static com.syrorio.raz.reading.EnglishBookTest.open;
import static com.syrorio.raz.reading.EnglishBookTest.openDetail;
import static com.syrorio.raz.reading.EnglishBookTest.openPractice;
import static com.syrorio.raz.reading.EnglishBookTest.recordPage;
import static com.syrorio.raz.reading.EnglishBookTest.text;
import static com.syrorio.raz.reading.EnglishBookTest.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.karumi.dexter.DexterActivity;
import com.syrorio.raz.AppRunner;
import com.syrorio.raz.R;
import com.syrorio.raz.adapter.MyBooksLearningAdapter;
import com.syrorio.raz.customview.recyclerview.adapter.LRecyclerViewAdapter;
import com.syrorio.raz.ui.activity.BookDetailActivity;
import com.syrorio.raz.ui.activity.LearnRecordActivity;
import com.syrorio.raz.ui.activity.MyBooksActivity;
import com.syrorio.raz.ui.activity.ShareDialogActivity;
import com.syrorio.raz.ui.activity.TranslateDialogActivity;
import com.syrorio.raz.ui.activity.listenlookpracitse.ListenLookPractiseActivity;
import com.syrorio.raz.ui.fragment.LearnRecordAllFragment;
import com.syrorio.raz.ui.fragment.MyBooksLearningFragment;
import com.syrorio.raz.util.LyricDisplayUtils;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowDialog;

import raz.syrorio.razcommonlib.entity.TaskEntity;
import tv.danmaku.ijk.media.exo2.IjkExo2MediaPlayer;

import backend.AccountRoutes;
import backend.BackendServer;

/** Listening to an English book and reading it aloud: the page audio played to its end through the served ExoPlayer. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {EnglishBookTest.Fonts.class, ListenAndReadTest.ClockedAudioTrack.class})
public class ListenAndReadTest {

    /**
     * An audio device that plays what it is given at the track's sample rate as the (Robolectric) clock moves;
     * Robolectric's own track counts every written frame as played at once, so a player's position never moves.
     */
    @Implements(AudioTrack.class)
    public static class ClockedAudioTrack extends ShadowAudioTrack {
        /**
         * The real track behind this shadow; its sample rate turns elapsed milliseconds into
         * frames.
         */
        @RealObject
        AudioTrack track;
        /**
         * Frames counted as played up to the last play, pause or flush; head() adds the time since
         * the last start on top of this.
         */
        private long head;
        /**
         * Uptime in milliseconds when playback last started, or -1 while the track is not playing,
         * which freezes head() at the stored count.
         */
        private long since = -1;

        /**
         * While playing, the count is the stored frames plus the elapsed time times the sample
         * rate, capped by the frames written so far (what the superclass reports). For example, at
         * 44100 Hz, 500 ms after play() from a head of 0, it gives 22050 frames, or fewer if only
         * 10000 frames were written. While stopped, it is just the stored count.
         */
        private long head() {
            return since < 0 ? head : Math.min(super.getPlaybackHeadPosition(),
                    head + (SystemClock.uptimeMillis() - since) * track.getSampleRate() / 1000);
        }

        @Override
        @Implementation
        protected int getPlaybackHeadPosition() {
            // Narrowed to int to match the platform signature; the player reads its position from
            // this value.
            return (int) head();
        }

        @Override
        @Implementation
        protected void play() {
            super.play();
            // The count must be folded in before since is reset; otherwise time already played
            // before a repeated play() would be lost.
            head = head();
            // From here on head() counts time from this moment.
            since = SystemClock.uptimeMillis();
        }

        @Implementation
        protected void pause() {
            // Freezes the count at what was played so far, before since is cleared, so the
            // position stands while paused.
            head = head();
            since = -1;
            // Calls the real AudioTrack.pause rather than a shadow method, leaving the frozen
            // count as the only pause bookkeeping done here.
            Shadow.directlyOn(track, AudioTrack.class, "pause");
        }

        @Override
        @Implementation
        protected void flush() {
            super.flush();
            // Flushed frames are gone, so counting starts again from zero.
            head = 0;
        }
    }

    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Kept for the whole class so records() and the page-layout test can read and change the
        // backend's stored data.
        backend = AppRunner.backend();
    }

    @Before
    public void framesFollowTheClock() {
        // Resets app and shadow state before each test, so one test's player, records or
        // permissions do not leak into the next.
        EnglishBookTest.freshStart();
    }

    private static long position() {
        LyricDisplayUtils lyric = LyricDisplayUtils.getInstance();
        // -1 means no player exists yet, which tells the checks apart from a player sitting at
        // position 0.
        return lyric.player == null ? -1 : lyric.player.getCurrentPosition();
    }

    private static String shown(View v) {
        return ((TextView) v).getText().toString();
    }

    /** The titles in "my books": those being learned. */
    private static List<String> learning(Activity books) {
        // Titles are gathered in list order from every learning fragment that has a view, so the
        // test can compare the order shown.
        List<String> titles = new ArrayList<>();
        ((MyBooksActivity) books).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyBooksLearningFragment && f.getView() != null).forEach(f -> {
                    // Unwraps the wrapping adapter to reach the inner one that holds the
                    // TaskEntity items shown.
                    RecyclerView list = f.getView().findViewById(R.id.lRecyclerView);
                    for (TaskEntity t : ((MyBooksLearningAdapter) ((LRecyclerViewAdapter) list.getAdapter()).getInnerAdapter()).getItems()) {
                        titles.add(t.book_detail.book_name);
                    }
                });
        return titles;
    }

    /** The records the backend keeps for the logged-in student. */
    private static List<JsonObject> records() {
        // Finds the test student's account by its phone number in the backend's account data.
        for (JsonElement e : AccountRoutes.data(backend).getAsJsonArray("accounts")) {
            if ("13800000001".equals(e.getAsJsonObject().get("phone").getAsString())) {
                List<JsonObject> out = new ArrayList<>();
                // An account with no records gives an empty list, not an error.
                if (e.getAsJsonObject().has("records")) {
                    e.getAsJsonObject().getAsJsonArray("records").forEach(r -> out.add(r.getAsJsonObject()));
                }
                return out;
            }
        }
        // Reached only when no account has that phone, which fails the test.
        throw new AssertionError("no student");
    }

    @Test
    public void listeningPlaysEachPageToItsEndTurnsThePageAndReportsTheListening() throws Exception {
        // Lets the media player play local files, so the downloaded page audio can be played in
        // the test.
        mediaPlayerPlaysFiles();
        BookDetailActivity detail = openDetail(103);
        download(detail, 103);
        ListenLookPractiseActivity listen = openPractice(detail, R.id.rlLook);
        // the cover's audio, then page 1 with its text; its audio plays: the player's position moves
        assertTrue(advanceUntil(3000, () -> listen.findViewById(R.id.rRoot).getVisibility() == View.VISIBLE));
        assertEquals("1/4", text(listen, R.id.textPageNumber));
        assertTrue(texts(listen.getWindow().getDecorView()).contains("I have a red hat."));
        // The first wait lets the audio start; the second proves the position keeps moving with
        // the clock, which needs the clocked track.
        assertTrue(advanceUntil(15000, () -> position() > 0));
        long at = position();
        assertTrue(advanceUntil(1000, () -> position() > at));
        // 变速: the speed button opens the sheet with 1.0 checked; 0.75 closes it, slows the player and shows on the button
        listen.findViewById(R.id.ivSpeed).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertEquals(R.id.rb100, sheet.<RadioGroup>findViewById(R.id.rgSpeed).getCheckedRadioButtonId());
        sheet.findViewById(R.id.rb75).performClick();
        assertFalse(sheet.isShowing());
        // The speed is read from the ExoPlayer held in a private field of the ijk wrapper, because
        // the wrapper shows only its own player.
        Field exo = IjkExo2MediaPlayer.class.getDeclaredField("mInternalPlayer");
        exo.setAccessible(true);
        assertEquals(0.75f, ((SimpleExoPlayer) exo.get(LyricDisplayUtils.getInstance().player)).getPlaybackParameters().speed, 0);
        ImageView speed = listen.findViewById(R.id.ivSpeed);
        assertEquals(R.mipmap.icon_speed_75, shadowOf(speed.getDrawable()).getCreatedFromResId());
        // in 默读 (read) mode the same button only says to switch back, and opens no sheet
        listen.findViewById(R.id.imgSwitchModel).performClick();
        speed.performClick();
        assertEquals("请切换到听读模式进行调速", lastToast());
        // The sheet from before is still the latest dialog and stays closed, so this click opened
        // no new one.
        assertTrue(sheet == ShadowDialog.getLatestDialog() && !sheet.isShowing());
        // Switches back to listen mode, and the wait below checks that audio plays again.
        listen.findViewById(R.id.imgSwitchModel).performClick();
        assertTrue(advanceUntil(15000, () -> position() > 0));
        // pause: the position stands and the page stays
        listen.findViewById(R.id.imgLookPlay).performClick();
        assertFalse(LyricDisplayUtils.getInstance().isPlaying());
        // The short advance lets the pause settle before the position is read; it must then stay
        // the same over three more seconds.
        advance(300);
        long paused = position();
        advance(3000);
        assertEquals(paused, position());
        assertEquals("1/4", text(listen, R.id.textPageNumber));
        // a word of the page opens its translation
        TextView words = listen.findViewById(R.id.pager).findViewWithTag(0);
        Spanned pageText = (Spanned) words.getText();
        // Clicks the clickable span covering the first letter of "hat", as a tap on that word
        // would.
        pageText.getSpans(pageText.toString().indexOf("hat"), pageText.toString().indexOf("hat") + 1, ClickableSpan.class)[0].onClick(words);
        Activity translate = open(TranslateDialogActivity.class);
        boolean shown = until(() -> texts(translate.getWindow().getDecorView()).contains("英/hæt/"));
        assertTrue("the translation shows " + texts(translate.getWindow().getDecorView()), shown);
        assertTrue(until(() -> texts(translate.getWindow().getDecorView()).stream().anyMatch(t -> t.contains("帽子"))));
        // play on: each page's audio played to its end turns to the next page, whose audio plays in turn
        listen.findViewById(R.id.imgLookPlay).performClick();
        assertTrue(LyricDisplayUtils.getInstance().isPlaying());
        // Pages 2 to 4: each must be turned to by the previous page's audio ending, then have its
        // own audio start.
        for (int page = 2; page <= 4; page++) {
            String expected = page + "/4";
            assertTrue("turns to " + expected, advanceUntil(15000, () -> expected.equals(text(listen, R.id.textPageNumber))));
            assertTrue("plays " + expected, advanceUntil(15000, () -> position() > 0));
        }
        // the last page's end shows the end page, plays the end sound, reports the listening and closes
        assertTrue(advanceUntil(15000, () -> listen.findViewById(R.id.containEnd).getVisibility() == View.VISIBLE));
        assertTrue(advanceUntil(5000, listen::isFinishing));
        // The newest record the backend kept has data type 1 for this listening; the reading test
        // expects 2.
        assertEquals(1, records().get(records().size() - 1).get("data_type").getAsInt());
        BookDetailActivity again = openDetail(103);
        assertEquals(View.VISIBLE, again.findViewById(R.id.ivLookComplete).getVisibility());
        // Once the listening is complete, the reading button on a fresh detail screen is enabled.
        assertTrue(again.findViewById(R.id.rlRead).isEnabled());
    }

    @Test
    public void aPortraitPageShowsItsPictureAndItsText() throws Exception {
        // this run gives Fun at the Park's pages layout type 3 (picture above text), as a book's package can
        for (JsonElement b : AccountRoutes.data(backend).getAsJsonArray("books")) {
            if (b.getAsJsonObject().get("bid").getAsInt() == 104) {
                b.getAsJsonObject().getAsJsonArray("pages").forEach(p -> p.getAsJsonObject().addProperty("orientation", "3"));
            }
        }
        mediaPlayerPlaysFiles();
        BookDetailActivity detail = openDetail(104);
        download(detail, 104);
        ListenLookPractiseActivity listen = openPractice(detail, R.id.rlLook);
        assertTrue(advanceUntil(3000, () -> listen.findViewById(R.id.rRoot).getVisibility() == View.VISIBLE));
        TextView words = listen.findViewById(R.id.pager).findViewWithTag(0);
        // The picture is looked up in the same page layout as the text view, so both belong to
        // page 1.
        ImageView picture = ((View) words.getParent()).findViewById(R.id.imgPic1);
        // The picture's size is put in the failure message to show whether it was laid out at all.
        assertTrue("the page's picture loads into its " + picture.getWidth() + "x" + picture.getHeight(), advanceUntil(3000, () -> picture.getDrawable() != null));
        assertEquals("We go to the park.", shown(words));
        // The text must sit in the first content view of that layout, with real size, next to a
        // picture with real size.
        assertEquals(R.id.textContent1, words.getId());
        assertTrue(picture.getWidth() + "x" + picture.getHeight(), picture.getWidth() > 0 && picture.getHeight() > 0);
        assertTrue(words.getWidth() + "x" + words.getHeight(), words.getWidth() > 0 && words.getHeight() > 0);
    }

    @Test
    public void readingRecordsEachPageAfterItsAudioScoresItUploadsTheRecordingsAndKeepsTheScore() throws Exception {
        mediaPlayerPlaysFiles();
        BookDetailActivity detail = openDetail(103);
        // no microphone: the app's own message
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE");
        detail.findViewById(R.id.rlRead).performClick();
        Activity dexter = open(DexterActivity.class);
        ShadowActivity.PermissionsRequest asked = shadowOf(dexter).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains("android.permission.RECORD_AUDIO"));
        // Every requested permission is answered as denied, which must lead to the app's own toast
        // below.
        int[] results = new int[asked.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        dexter.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        assertTrue(until(() -> "跟读评测需要录音权限和存储权限".equals(lastToast())));

        // With permission set aside, the book is downloaded and reading is opened for the actual
        // test.
        download(detail, 103);
        ListenLookPractiseActivity read = openPractice(detail, R.id.rlRead);
        assertTrue(advanceUntil(3000, () -> read.findViewById(R.id.rRoot).getVisibility() == View.VISIBLE));
        // page 1's audio is played to its end, then the recording starts by itself; the voice scores well
        microphoneHears(true);
        assertTrue(advanceUntil(15000, () -> position() > 0));
        // The flag is still false while the page audio plays; its turning true below marks the
        // start of recording.
        assertFalse(ListenLookPractiseActivity.isPlaybackBlocked);
        assertTrue("recording starts", advanceUntil(15000, () -> ListenLookPractiseActivity.isPlaybackBlocked));
        // recordPage returns the score the page got; 60 is the bar for a good score used
        // throughout this test.
        int voiced = recordPage(read, true);
        assertTrue("voice scored " + voiced, voiced >= 60);
        // The score must appear in the page's score list.
        assertTrue(until(() -> texts(read.findViewById(R.id.mRecyclerView)).contains(String.valueOf(voiced))));
        // page 2 in silence scores nothing and is not kept; read aloud it is
        read.setCurrentItem(1);
        assertTrue(until(() -> "2/4".equals(text(read, R.id.textPageNumber))));
        int silent = recordPage(read, false);
        assertTrue("silence scored " + silent, silent < voiced && silent < 60);
        // The silent page is not kept, so not every page has a recording yet and done stays
        // disabled.
        assertFalse(read.findViewById(R.id.imgDone).isEnabled());
        // Page 2 is recorded again with a voice; pages 3 and 4 are filled in by the loop.
        int[] scores = {voiced, recordPage(read, true), 0, 0};
        for (int page = 3; page <= 4; page++) {
            read.setCurrentItem(page - 1);
            String expected = page + "/4";
            assertTrue(until(() -> expected.equals(text(read, R.id.textPageNumber))));
            scores[page - 1] = recordPage(read, true);
        }
        // every page read: done uploads each page's recording to the object store and sends the scores
        assertTrue(read.findViewById(R.id.imgDone).isEnabled());
        // The local recording bytes are read before done, so they can be compared with the objects
        // the backend received.
        List<byte[]> recorded = new ArrayList<>();
        for (String path : read.viewHolder.scorer.mp3Paths) {
            recorded.add(Files.readAllBytes(Paths.get(path)));
        }
        // The record count before done is kept, so the wait below sees the new record arrive.
        int before = records().size();
        read.findViewById(R.id.imgDone).performClick();
        assertTrue(until(() -> records().size() > before));
        assertTrue(until(read::isFinishing));
        // back in front, the detail gets the reading's reply and opens its report: the book's words, read well or to practise
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(detail);
        shadowOf(detail).receiveResult(read.getIntent(), shadowOf(read).getResultCode(), shadowOf(read).getResultIntent());
        Activity report = open(ShareDialogActivity.class);
        View words = report.findViewById(R.id.recyclerView);
        assertTrue(until(() -> texts(words).stream().anyMatch(t -> t.endsWith("的单词")) && texts(words).stream().anyMatch(t -> t.contains("hat"))));
        JsonObject record = records().get(records().size() - 1);
        assertEquals(2, record.get("data_type").getAsInt());
        // The kept score is the rounded mean of the four page scores; for example 80, 70, 90 and
        // 65 give 305 / 4 = 76.25, kept as 76.
        assertEquals(Math.round((scores[0] + scores[1] + scores[2] + scores[3]) / 4.0), record.get("score").getAsInt());
        String[] voices = record.getAsJsonObject("data").get("voice_paths").getAsString().split(",");
        assertEquals(4, voices.length);
        for (int i = 0; i < 4; i++) {
            String key = voices[i].substring(voices[i].indexOf('/', 8) + 1);
            assertTrue(key, key.startsWith("record/") && key.endsWith(".wav"));
            // Each uploaded object must match the recording of the same page, in page order.
            assertArrayEquals(recorded.get(i), AccountRoutes.object(key));
        }
        // the detail shows the reading's score; "my books" has the book first among those being learned
        assertEquals(record.get("score").getAsInt() + "分", text(openDetail(103), R.id.tvReadScore));
        Activity books = launch(MyBooksActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyBooksActivity.class));
        assertTrue(until(() -> learning(books).size() > 0));
        // The read book comes first, ahead of the book already being learned.
        assertEquals(Arrays.asList("The Red Hat", "Cat and Rat"), learning(books));
        // the study record counts today's reading: the average reading score over the seeded 92.5, 78 and 55 and this one
        LearnRecordActivity history = launch(LearnRecordActivity.class, new Intent(RuntimeEnvironment.getApplication(), LearnRecordActivity.class));
        // The seeded scores and this one are averaged and rounded; for example with 80, 305.5 / 4
        // = 76.375 gives "76".
        String average = String.valueOf(Math.round((92.5 + 78 + 55 + record.get("score").getAsInt()) / 4));
        assertTrue(until(() -> history.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof LearnRecordAllFragment
                && f.getView() != null && average.equals(shown(f.getView().findViewById(R.id.tvReadScore))))));
    }
}
