/*
 * Tests the Chinese book room. The home fragment is hosted on the logged-in main screen, its theme
 * and book-list rows open BookRoomChineseActivity, and a book row there opens the book's detail.
 * The backend is brought up once for the class before any login. The first account opens every
 * book it taps. The second account, an inactive student, gets a membership dialog at a locked
 * book, and no screen starts.
 */
package com.syrorio.raz.chinese;

import static com.syrorio.raz.AppRunner.follow;
import static com.syrorio.raz.chinese.ChineseSteps.clickRow;
import static com.syrorio.raz.chinese.ChineseSteps.host;
import static com.syrorio.raz.chinese.ChineseSteps.login;
import static com.syrorio.raz.chinese.ChineseSteps.showsSoon;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrorio.raz.AppRunner;
import com.syrorio.raz.R;
import com.syrorio.raz.ui.activity.BookDetailChineseActivity;
import com.syrorio.raz.ui.activity.BookRoomChineseActivity;
import com.syrorio.raz.ui.fragment.BookHomeCHFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ChineseBookRoomTest {

    /**
     * Calls AppRunner.backend() once before the tests so it is in place before the first login.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        AppRunner.backend();
    }

    @Test
    public void browseThemeByCategoryAndOpenBookDetail() throws Exception {
        Activity main = login("13800000001", "abc123");
        BookHomeCHFragment home = host(main, BookHomeCHFragment.newInstance());
        assertTrue(showsSoon(main, "童话寓言"));
        assertTrue(showsSoon(main, "一年级必读"));
        // Row 0 of the theme list opens the room; idle runs the main looper so the click's work is
        // done before follow looks for the started activity.
        clickRow(home.getView().findViewById(R.id.recyclerView), 0);
        AppRunner.idle();

        Activity room = follow(main);
        assertTrue(room instanceof BookRoomChineseActivity);
        assertTrue(showsSoon(room, "童话故事"));
        // The result header counts two books for this theme.
        assertTrue(showsSoon(room, "读本搜索结果（2）"));
        assertTrue(showsSoon(room, "龟兔赛跑"));
        RecyclerView books = room.findViewById(R.id.lRecyclerView);
        // Row 3 is the book the detail then shows, "龟兔赛跑".
        clickRow(books, 3);
        AppRunner.idle();

        Activity detail = follow(room);
        assertTrue(detail instanceof BookDetailChineseActivity);
        assertTrue(showsSoon(detail, "龟兔赛跑"));
        assertEquals("伊索", ((TextView) detail.findViewById(R.id.tvAuthor)).getText().toString());
        // The score text is one digit out of 2, so the check holds whatever the last score was.
        assertTrue(((TextView) detail.findViewById(R.id.tvQuizScore)).getText().toString().matches("上一次成绩：\\d/2"));
    }

    @Test
    public void bookListOfTheHomeOpensItsBooksByCategory() throws Exception {
        Activity main = login("13800000001", "abc123");
        BookHomeCHFragment home = host(main, BookHomeCHFragment.newInstance());
        assertTrue(showsSoon(main, "一年级必读"));
        RecyclerView lists = home.getView().findViewById(R.id.recyclerViewTop);
        // The first book-list row is clicked, then its llCNSelected view; the room that follows
        // lists that book list's books.
        clickRow(lists, 0);
        lists.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llCNSelected).performClick();
        AppRunner.idle();

        Activity room = follow(main);
        assertTrue(room instanceof BookRoomChineseActivity);
        // the list's books (小猫钓鱼, 小蝌蚪找妈妈) by their categories
        assertTrue(showsSoon(room, "科普绘本"));
        assertTrue(showsSoon(room, "小猫钓鱼"));
        assertTrue(showsSoon(room, "读本搜索结果（1）"));
        // The room loaded the list through the book-list detail request.
        assertTrue(backendAsked("api/student/v3/book/booklist-detail"));
    }

    @Test
    public void lockedBookOfAnInactiveStudentShowsTheLockDialog() throws Exception {
        Activity main = login("13800000002", "xyz789");
        // Launched straight with a theme id and name instead of through the home.
        Activity room = AppRunner.launch(BookRoomChineseActivity.class,
                new Intent(main, BookRoomChineseActivity.class).putExtra("tid", "41").putExtra("name", "童话寓言"));
        assertTrue(showsSoon(room, "小猫钓鱼"));
        clickRow(room.findViewById(R.id.lRecyclerView), 2);
        AppRunner.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        assertTrue(AppRunner.texts(dialog.getWindow().getDecorView()).contains("开通会员后即可阅读全部中文图书"));
        // The locked row started no activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    /**
     * True once the backend's request log contains the exact path.
     */
    private static boolean backendAsked(String path) throws Exception {
        return AppRunner.backend().requests.contains(path);
    }
}
