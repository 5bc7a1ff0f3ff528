/*
 * Drives the Chinese picture-book quiz end to end under Robolectric, against a backend started
 * once for the class. A logged-in student opens book 202's detail, takes its two-question quiz,
 * and the test checks the result and review screens. detail launches the detail screen and matches
 * its last-score line against a regular expression. take clicks through the quiz pager one
 * question at a time and follows the finishing quiz to its result screen. titleImage reads which
 * drawable the result header was built from. The single test relies on the backend keeping the
 * score between the two attempts, so its steps must run in the order written.
 */
package com.syrorio.raz.chinese;

import static com.syrorio.raz.AppRunner.follow;
import static com.syrorio.raz.AppRunner.launch;
import static com.syrorio.raz.AppRunner.lastToast;
import static com.syrorio.raz.AppRunner.waitFor;
import static com.syrorio.raz.chinese.ChineseSteps.clickRow;
import static com.syrorio.raz.chinese.ChineseSteps.login;
import static com.syrorio.raz.chinese.ChineseSteps.showsSoon;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.syrorio.raz.AppRunner;
import com.syrorio.raz.R;
import com.syrorio.raz.ui.activity.BookDetailChineseActivity;
import com.syrorio.raz.ui.activity.QuizCNActivity;
import com.syrorio.raz.ui.activity.QuizCNResultActivity;
import com.syrorio.raz.ui.fragment.QuizCNFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChineseQuizTest {

    /**
     * Starts the backend once, before any test in the class logs in or launches a screen.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        AppRunner.backend();
    }

    /**
     * The score argument is a regular expression because String.matches is used. So "\\d/2"
     * accepts any single-digit earlier score out of 2, while "1/2" must match exactly. Returns the
     * detail so the quiz can be started from it.
     */
    private static Activity detail(Activity main, String score) throws Exception {
        Activity detail = launch(BookDetailChineseActivity.class,
                BookDetailChineseActivity.newIntentBuilder(main, 202, "bookstore").createIntent());
        assertTrue(showsSoon(detail, "龟兔赛跑"));
        assertTrue(((TextView) detail.findViewById(R.id.tvQuizScore)).getText().toString().matches("上一次成绩：" + score));
        return detail;
    }

    /** Takes the quiz from the detail, picking option `picks[i]` on question i; returns the result screen. */
    private static Activity take(Activity detail, int... picks) throws Exception {
        detail.findViewById(R.id.tvQuiz).performClick();
        Activity quiz = follow(detail);
        assertTrue(quiz instanceof QuizCNActivity);
        ViewPager pager = quiz.findViewById(R.id.viewPager);
        // Each pass answers question i, and the pager must already be on page i, so a click that
        // failed to advance the pager fails on the next pass. Example: take(detail, 0, 1) picks
        // row 0 on page 0 and presses next, then picks row 1 on page 1 and presses next, which
        // finishes the quiz.
        for (int i = 0; i < picks.length; i++) {
            assertEquals(i, pager.getCurrentItem());
            int question = i;
            // The fragment manager can hold fragments for several pager pages at once, so the one
            // to click is chosen by its position argument rather than by its place in the list.
            for (Fragment f : ((AppCompatActivity) quiz).getSupportFragmentManager().getFragments()) {
                if (f instanceof QuizCNFragment && f.getArguments().getInt("position") == question) {
                    clickRow(f.getView().findViewById(R.id.recyclerView), picks[i]);
                }
            }
            quiz.findViewById(R.id.tvNext).performClick();
            // Runs the main looper's pending work after the next click, so the pager has moved
            // before the next pass checks getCurrentItem.
            AppRunner.idle();
        }
        // Pressing next on the last question finishes the quiz; the test polls for that before
        // following the quiz to the screen it started.
        assertTrue(waitFor(quiz::isFinishing));
        Activity result = follow(quiz);
        assertTrue(result instanceof QuizCNResultActivity);
        return result;
    }

    /**
     * Asks the drawable's shadow for the resource id it was created from, so the header can be
     * compared with R.drawable ids rather than with bitmaps.
     */
    private static int titleImage(Activity result) {
        return shadowOf(((ImageView) result.findViewById(R.id.ivTitleImage)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void answerSeeResultFromTheAnswersAndRetake() throws Exception {
        Activity main = login("13800000001", "abc123");
        // The first check accepts any single-digit score out of 2.
        Activity detail = detail(main, "\\d/2");
        // no answer chosen: the app asks for one first
        detail.findViewById(R.id.tvQuiz).performClick();
        Activity quiz = follow(detail);
        quiz.findViewById(R.id.tvNext).performClick();
        // The toast is read while the quiz is still open; finishing it afterwards leaves the
        // detail as the screen the next take starts from.
        assertEquals("请先选择答案", lastToast());
        quiz.finish();

        // one right ("在树下睡觉"), one wrong ("兔子"): 1 of 2 is under 60%
        Activity result = take(detail, 0, 0);
        // the detail underneath shows the new score
        assertEquals("上一次成绩：1/2", ((TextView) detail.findViewById(R.id.tvQuizScore)).getText().toString());
        assertEquals("龟兔赛跑", ((TextView) result.findViewById(R.id.tvBookName)).getText().toString());
        // One correct answer out of two gives the fail title image; the second attempt below, with
        // two out of two, gives the success one.
        assertEquals(R.drawable.icon_quiz_cn_result_fail, titleImage(result));
        // The result grid holds one cell per question, so two for this book.
        assertEquals(2, ((androidx.recyclerview.widget.RecyclerView) result.findViewById(R.id.rvResultGrid)).getAdapter().getItemCount());

        // the review shows each question's explanation
        result.findViewById(R.id.tvResolution).performClick();
        // The review reuses QuizCNActivity, this time showing each question's explanation text.
        Activity review = follow(result);
        assertTrue(review instanceof QuizCNActivity);
        assertTrue(showsSoon(review, "兔子骄傲了，在树下睡觉。"));
        review.finish();

        // retake: the backend kept the score it computed from the answers
        Activity again = detail(main, "1/2");
        // Picking row 1 instead of row 0 on the second question makes both answers right.
        Activity second = take(again, 0, 1);
        assertEquals(R.drawable.icon_quiz_cn_result_success, titleImage(second));
        // A third detail screen confirms that the second attempt replaced the stored score with
        // 2/2.
        detail(main, "2/2");
    }
}
