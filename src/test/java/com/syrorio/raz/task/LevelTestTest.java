/*
 * Drives the app through a level test, from the home tab's entry to its report and the test
 * history, against a backend started once for the class. Three shorter tests check that a finished
 * test is refused, that a visitor's empty history offers the self test, and how the refresh screen
 * is laid out. The main test's expected levels follow from its answers: it starts at C, two right
 * quiz answers raise it to D and then E, and a wrong answer at E ends the test at D. A fake
 * microphone source feeds a tone to each recording, and it is cleared after every test.
 */
package com.syrorio.raz.task;

import static com.syrorio.raz.AppRunner.follow;
import static com.syrorio.raz.AppRunner.waitFor;
import static com.syrorio.raz.task.Screens.advance;
import static com.syrorio.raz.task.Screens.clickRow;
import static com.syrorio.raz.task.Screens.fragment;
import static com.syrorio.raz.task.Screens.login;
import static com.syrorio.raz.task.Screens.nextStarted;
import static com.syrorio.raz.task.Screens.peekStarted;
import static com.syrorio.raz.task.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syrorio.raz.AppRunner;
import com.syrorio.raz.R;
import com.syrorio.raz.ui.activity.GradingTestActivity;
import com.syrorio.raz.ui.activity.MainActivity;
import com.syrorio.raz.ui.activity.TestHistoryActivity;
import com.syrorio.raz.ui.activity.TestStartActivity;
import com.syrorio.raz.ui.activity.WebActivity;
import com.syrorio.raz.ui.fragment.MainHomeFragment;
import com.syrorio.raz.ui.fragment.StudyCenterFragment;
import com.syrorio.raz.ui.fragment.TaskEvaluationFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;

import backend.BackendServer;

/**
 * Every test in the class runs on a screen qualified as 1600 dp tall.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class LevelTestTest {

    /**
     * Kept after startup so the level test can check which request paths the backend received.
     */
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Started once for the whole class, before the first test logs in.
        backend = AppRunner.backend();
    }

    @After
    public void quiet() {
        // Removes the voice provider so a later test's recordings do not hear the fake voice.
        ShadowAudioRecord.clearSource();
    }

    /** The microphone hears a short silence, about 1.7 s of loud voice, then silence (16 kHz mono 16 bit). */
    private static void voiceAtMicrophone() {
        // Robolectric asks the provider on every read: one position per recording
        java.util.Map<android.media.AudioRecord, long[]> heard = new java.util.WeakHashMap<>();
        // The provider is called per recording, and each recording gets its own sample counter in
        // the weak map, so a new recording starts again from sample 0.
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                long[] sample;
                // The lock guards the shared map, in case reads come from a thread other than the
                // one that installed the provider.
                synchronized (heard) {
                    sample = heard.computeIfAbsent(record, r -> new long[1]);
                }
                // Writes whole 16-bit samples only; the counter moves on by one for each sample
                // written.
                for (int i = 0; i + 1 < size; i += 2, sample[0]++) {
                    // At 16 kHz, sample 3200 is 0.2 s and sample 30400 is 1.9 s, so the voice
                    // lasts 27200 samples, or 1.7 s, and silence follows.
                    boolean voiced = sample[0] > 3200 && sample[0] < 30400;
                    // A 180 Hz sine with a peak of 7000 out of 32767 gives a loud voice without
                    // clipping.
                    int v = voiced ? (int) (7000 * Math.sin(sample[0] * 2 * Math.PI * 180 / 16000)) : 0;
                    // Stored little-endian: the low byte comes first, then the high byte.
                    data[offset + i] = (byte) v;
                    data[offset + i + 1] = (byte) (v >> 8);
                }
                // An odd size leaves its last byte unwritten and unreported; for example, a size
                // of 1025 writes 512 samples and returns 1024.
                return size - size % 2;
            }
        });
    }

    /**
     * Reads one sentence aloud: the first click starts recording and the second stops it, then the
     * method waits for the screen to move on.
     */
    private static void readAloud(GradingTestActivity test) throws Exception {
        TextView progress = test.findViewById(R.id.tvReadProgress);
        // Joins the progress text and the sentence into one String snapshot, so a change in either
        // one counts as moving on.
        String before = progress.getText() + "" + ((TextView) test.findViewById(R.id.tvSentence)).getText();
        test.findViewById(R.id.ivRecord).performClick();
        // Waits 2300 ms of real time, longer than the 1.9 s at which the fake voice ends, while
        // idling the main looper so the recording is processed.
        long end = System.currentTimeMillis() + 2300;
        while (System.currentTimeMillis() < end) {
            AppRunner.idle();
            Thread.sleep(50);
        }
        test.findViewById(R.id.ivRecord).performClick();
        // After the last sentence of a level, the screen shows the quiz instead of a new sentence,
        // so a visible quiz also counts as moving on.
        assertTrue(waitFor(() -> !before.equals(progress.getText() + "" + ((TextView) test.findViewById(R.id.tvSentence)).getText())
                || test.findViewById(R.id.llQuiz).getVisibility() == View.VISIBLE));
    }

    /**
     * Picks the row whose text contains the option, then confirms it with the next button.
     */
    private static void answer(GradingTestActivity test, String option) throws Exception {
        ViewGroup options = test.findViewById(R.id.rvOptions);
        // Waits until the quiz is shown and the option row has been laid out.
        assertTrue(waitFor(() -> test.findViewById(R.id.llQuiz).getVisibility() == View.VISIBLE && text(options).contains(option)));
        assertTrue(clickRow(options, option));
        test.findViewById(R.id.tvNext).performClick();
    }

    @Test
    public void levelTestFromTheTaskTabGivesTheLevelTheAnswersEarn() throws Exception {
        // Granted up front so that recording can start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = login("13800000001", "abc123");
        // the home tab's "分级测评" entry opens the task tab on its evaluation page
        // (the home's answer may come after its first layout: the clock moves on while waiting, and the view is looked up again)
        assertTrue(waitFor(() -> {
            // Each poll moves the clock by 16 ms, so the home tab's delayed work can run while the
            // test waits.
            advance(16);
            // The fragment and its list are looked up again on every poll, because the home tab
            // can be rebuilt after its first layout.
            return ((ViewGroup) fragment(main, MainHomeFragment.class).getView().findViewById(R.id.rv_big_function)).getChildCount() == 2;
        }));
        ViewGroup entries = fragment(main, MainHomeFragment.class).getView().findViewById(R.id.rv_big_function);
        // The second of the two entries is the level test entry.
        entries.getChildAt(1).performClick();
        // Gives the tab switch 300 ms of clock before the evaluation page is looked up.
        advance(300);
        View evaluations = fragment(main, TaskEvaluationFragment.class).getView();
        assertTrue(waitFor(() -> text(evaluations).contains("十二月英语阅读测评")));
        assertTrue(clickRow(evaluations.findViewById(R.id.lRecyclerView), "十二月英语阅读测评"));
        // Takes the rules screen's intent off the queue, so the next started activity comes from
        // the test start below.
        Intent rules = nextStarted();
        assertEquals(WebActivity.class.getName(), rules.getComponent().getClassName());
        // The rules page's URL carries the test id that the start call below uses.
        assertTrue(rules.getStringExtra("url").endsWith("rules.html?test_id=7003"));

        // the rules page starts the test as its route does
        TestStartActivity.start(main, "7003");
        // The intent was queued by TestStartActivity.start.
        Activity start = follow(main);
        // If the next requested screen is not the test itself, a permission screen stands between
        // them and is passed through first.
        if (peekStarted() != null && !peekStarted().getComponent().getClassName().equals(GradingTestActivity.class.getName())) {
            follow(start); // the permission screen
        }
        // a count-down from 5, one spring animation per number, after a short real-time wait
        for (int i = 0; i < 300 && peekStarted() == null; i++) {
            advance(100);
            Thread.sleep(20);
        }
        // The request that ended the count-down loop is the test screen.
        GradingTestActivity test = (GradingTestActivity) follow(start);
        TextView sentence = test.findViewById(R.id.tvSentence);
        assertTrue(waitFor(() -> "Sam has a birthday party.".equals(sentence.getText().toString())));
        // Every reading of a level is checked against the level shown here; this test starts at C.
        assertEquals("C", text(test.findViewById(R.id.tvLevel)));
        voiceAtMicrophone();

        readAloud(test);
        // The first reading advanced the first level's sentence without a quiz.
        assertEquals("His friends bring a big cake.", sentence.getText().toString());
        readAloud(test);
        answer(test, "A big cake");
        // passed: one level up
        assertTrue(waitFor(() -> "D".equals(text(test.findViewById(R.id.tvLevel)))));
        readAloud(test);
        readAloud(test);
        answer(test, "His dog");
        assertTrue(waitFor(() -> "E".equals(text(test.findViewById(R.id.tvLevel)))));
        readAloud(test);
        readAloud(test);
        answer(test, "Snow");
        // a wrong answer at E ends the test at D: the report opens
        assertTrue(waitFor(test::isFinishing));
        Intent report = nextStarted();
        assertEquals(WebActivity.class.getName(), report.getComponent().getClassName());
        // The URL is the failure message, so a wrong level shows up in the report.
        assertTrue(report.getStringExtra("url"), report.getStringExtra("url").endsWith("report.html?id=7003&level=D"));
        // The test's result reached the backend through its submit request.
        assertTrue(backend.requests.contains("api/student/v2/student-level/level-test-submit"));

        // the test history lists it with the level it gave, newest first, and opens its report
        main.findViewById(R.id.rbMy).performClick();
        fragment(main, StudyCenterFragment.class).getView().findViewById(R.id.rlTest).performClick();
        Activity history = follow(main);
        assertTrue(history instanceof TestHistoryActivity);
        View list = history.findViewById(R.id.lRecyclerView);
        assertTrue(waitFor(() -> text(list).contains("三年级上学期英语分级测评")));
        String rows = text(list);
        // Relies on the order of first occurrences in the joined list text: the new test's "Level
        // D" row comes before the older December test, which comes before "Level C".
        assertTrue(rows, rows.indexOf("Level D") < rows.indexOf("十二月英语阅读测评")
                && rows.indexOf("十二月英语阅读测评") < rows.indexOf("Level C"));
        Screens.row((ViewGroup) list, "三年级上学期英语分级测评").findViewById(R.id.tvEntry).performClick();
        // The older test's entry opens its own report, with no level in the URL.
        assertTrue(nextStarted().getStringExtra("url").endsWith("report.html?id=7001"));
    }

    @Test
    public void aFinishedTestCannotBeTakenAgain() throws Exception {
        MainActivity main = login("13800000001", "abc123");
        GradingTestActivity.start(main, "7001");
        Activity done = follow(main);
        // The screen ends itself and shows a toast instead of starting the test.
        assertTrue(waitFor(done::isFinishing));
        assertEquals("暂时没有可以进行的测评", AppRunner.lastToast());
        // No other screen is requested in its place.
        assertEquals(null, nextStarted());
    }

    @Test
    public void historyWithoutTestsOffersTheSelfTest() throws Exception {
        // A null phone logs in as a visitor, who has no tests in the history.
        MainActivity main = login(null, null);
        main.findViewById(R.id.rbMy).performClick();
        fragment(main, StudyCenterFragment.class).getView().findViewById(R.id.rlTest).performClick();
        Activity history = follow(main);
        assertTrue(waitFor(() -> text(history.getWindow().getDecorView()).contains("已有 1 人完成测评")));
        View prompt = history.findViewById(R.id.tvTestButton);
        prompt.performClick();
        // The self test has no test id of its own, so its rules page gets 0.
        assertTrue(nextStarted().getStringExtra("url").endsWith("rules.html?test_id=0"));
    }

    @Test
    public void refreshTestScreenHoldsItsListInTheRefreshLayout() throws Exception {
        MainActivity main = login("13800000001", "abc123");
        com.syrorio.raz.ui.activity.RefreshTestActivity.start(main);
        Activity screen = follow(main);
        View list = screen.findViewById(R.id.recyclerView);
        // The list must sit directly inside the refresh layout, not in a wrapper.
        assertEquals(screen.findViewById(R.id.refreshLayout), list.getParent());
        assertEquals(View.VISIBLE, list.getVisibility());
    }
}
