/*
 * Checks the task tab: tasks listed by date and filtered by state, with each opening its book or
 * result, and a visitor without a class joining one through a teacher's phone number and then
 * seeing that class's tasks. The class's backend is started once; each test logs in fresh through
 * Screens.login, and openTaskTab switches to the tab and returns its fragment's view. Task pages
 * are read through TaskAllFragment's three lists (all, unfinished, finished), which the state
 * buttons on the tab switch between. The join flow goes from a home-tab dialog or the tab's join
 * button, through teacher validation, to the class list, with the server's refusals shown as
 * toasts.
 */
package com.syrorio.raz.task;

import static com.syrorio.raz.AppRunner.follow;
import static com.syrorio.raz.AppRunner.lastToast;
import static com.syrorio.raz.AppRunner.waitFor;
import static com.syrorio.raz.task.Screens.fragment;
import static com.syrorio.raz.task.Screens.login;
import static com.syrorio.raz.task.Screens.nextStarted;
import static com.syrorio.raz.task.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.syrorio.raz.AppRunner;
import com.syrorio.raz.R;
import com.syrorio.raz.ui.activity.BookDetailActivity;
import com.syrorio.raz.ui.activity.JoinClassActivity;
import com.syrorio.raz.ui.activity.MainActivity;
import com.syrorio.raz.ui.activity.ValidateTeacherActivity;
import com.syrorio.raz.ui.activity.WebActivity;
import com.syrorio.raz.ui.fragment.TaskAllFragment;
import com.syrorio.raz.ui.fragment.TaskHomeFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class TaskTabTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // The returned server is not kept, because these tests check only screens and toasts.
        AppRunner.backend();
    }

    private static View openTaskTab(MainActivity main) {
        main.findViewById(R.id.rbTask).performClick();
        // Lets the tab switch finish before the fragment is looked up.
        AppRunner.idle();
        return fragment(main, TaskHomeFragment.class).getView();
    }

    @Test
    public void tasksByDateAndStateOpenTheirBookOrResult() throws Exception {
        MainActivity main = login("13800000001", "abc123");
        View tab = openTaskTab(main);
        View tasks = fragment(main, TaskAllFragment.class).getView();
        ViewGroup all = tasks.findViewById(R.id.lrvTaskAll);
        assertTrue(waitFor(() -> text(all).contains("Fun at the Park")));
        // newest first, English only (the Chinese task is another subject), the finished one with its score
        String rows = text(all);
        // Rows are checked by the order of first occurrences in the joined text, so the newest
        // date comes first and an undated title follows.
        assertTrue(rows, rows.indexOf("2026.12.03") < rows.indexOf("2026.12.01") && rows.indexOf("2026.12.01") < rows.indexOf("Fun at the Park"));
        // The Chinese task belongs to another subject and must not appear in the English list.
        assertTrue(rows.contains("92分") && !rows.contains("小猫钓鱼"));

        tab.findViewById(R.id.rbUnFinish).performClick();
        // The state label follows the selected button.
        assertEquals("未完成", text(tab.findViewById(R.id.tvTaskState)));
        ViewGroup unfinished = tasks.findViewById(R.id.lrvTaskUnFinished);
        assertEquals(View.VISIBLE, tasks.findViewById(R.id.llTaskUnFinished).getVisibility());
        assertTrue(waitFor(() -> text(unfinished).contains("Sam's Birthday")));
        // A finished task is kept out of the unfinished list.
        assertFalse(text(unfinished).contains("The Hungry Cat"));
        assertTrue(Screens.clickRow(unfinished, "A Day at the Farm"));
        Intent book = nextStarted();
        assertEquals(BookDetailActivity.class.getName(), book.getComponent().getClassName());
        // The book id arrives as an int and the task id as a String, so each is read with the
        // matching getter.
        assertEquals(107, book.getIntExtra("bid", 0));
        assertEquals("5001", book.getStringExtra("student_task_id"));
        // a task that has not begun opens nothing
        assertTrue(Screens.clickRow(unfinished, "Rain, Rain"));
        // A task whose start date lies ahead only shows a toast naming that date.
        assertEquals("作业将于01月05日开始，请到时来完成", lastToast());
        assertEquals(null, nextStarted());

        tab.findViewById(R.id.rbFinish).performClick();
        ViewGroup finished = tasks.findViewById(R.id.lrvTaskFinished);
        assertTrue(waitFor(() -> text(finished).contains("The Hungry Cat")));
        // A finished row shows the score and the read count, and no unfinished task appears among
        // the finished ones.
        assertTrue(text(finished).contains("92分") && text(finished).contains("3/3") && !text(finished).contains("Sam's Birthday"));
        // The result opens from the row's shared view, not from a click on the whole row.
        Screens.row(finished, "The Hungry Cat").findViewById(R.id.shadowLayoutShared).performClick();
        Intent report = nextStarted();
        assertEquals(WebActivity.class.getName(), report.getComponent().getClassName());
        // The result page is addressed by the student task's id.
        assertTrue(report.getStringExtra("url").endsWith("task.html?id=5003"));
    }

    @Test
    public void studentWithoutClassJoinsByTeacherPhoneAndSeesTheClassTasks() throws Exception {
        // the task tab knows the student's class from the student stored by the home tab: the next start
        MainActivity first = login(null, null);
        // Waits until the home tab has loaded, so the student it stores is in place before the
        // screen is destroyed.
        assertTrue(waitFor(() -> text(first.getWindow().getDecorView()).contains("每日推荐")));
        android.app.Instrumentation phone = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        // Takes the first main screen through pause, stop and destroy, as the system would, so
        // that the next start builds a new one.
        phone.callActivityOnPause(first);
        phone.callActivityOnStop(first);
        phone.callActivityOnDestroy(first);
        // Starts again from the splash screen and follows it to the main screen.
        MainActivity main = (MainActivity) follow(AppRunner.launch(com.syrorio.raz.ui.activity.SplashActivity.class, null));
        View tab = openTaskTab(main);
        // Without a class, the tab shows the join panel instead of the task view.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.llJoinClass).getVisibility());
        // the home tab asks the student to join a class (the activation reminder already showed today)
        String ask = "加入老师的班级，就能收到老师布置的作业";
        // Other dialogs may also be showing, so the check looks for the one whose text holds the
        // question.
        assertTrue(waitFor(() -> ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> d.isShowing() && text(d.getWindow().getDecorView()).contains(ask))));
        ShadowDialog.getShownDialogs().stream().filter(d -> text(d.getWindow().getDecorView()).contains(ask))
                .findFirst().get().findViewById(R.id.tvRight).performClick();
        // Taking the dialog's request off the queue leaves only the request that the tab's join
        // button makes.
        assertEquals(ValidateTeacherActivity.class.getName(), nextStarted().getComponent().getClassName());
        tab.findViewById(R.id.tvJoin).performClick();
        Activity validate = follow(main);
        assertTrue(validate instanceof ValidateTeacherActivity);

        // a phone no teacher has: the server's message, nothing opens
        ((EditText) validate.findViewById(R.id.etTeacherPhone)).setText("13900000009");
        validate.findViewById(R.id.tvNext).performClick();
        // The server's refusal arrives as a toast, and the screen stays open for another try.
        assertTrue(waitFor(() -> "该手机号未注册老师账号，请核对后重新输入".equals(lastToast())));
        assertFalse(validate.isFinishing());

        ((EditText) validate.findViewById(R.id.etTeacherPhone)).setText("13900000001");
        validate.findViewById(R.id.tvNext).performClick();
        // A known teacher's phone number closes the validation screen and opens the class list.
        assertTrue(waitFor(validate::isFinishing));
        Activity join = follow(validate);
        assertTrue(join instanceof JoinClassActivity);
        ListView classes = join.findViewById(R.id.lvKlass);
        // The teacher has three classes; the adapter is filled once the server answers.
        assertTrue(waitFor(() -> classes.getAdapter().getCount() == 3));
        assertTrue(text(join.findViewById(R.id.tvTeacherName)).contains("张丽老师"));

        // a class that takes no more students: the server's message
        classes.performItemClick(null, 2, 2);
        assertTrue(waitFor(() -> "该班级已停止加入，请联系老师".equals(lastToast())));
        assertFalse(join.isFinishing());

        // Position 1 is the second class; joining it closes the screen with a toast.
        classes.performItemClick(null, 1, 1);
        assertTrue(waitFor(join::isFinishing));
        assertEquals("已加入班级", lastToast());
        // the task tab now shows the class and its tasks
        // (its task pages are made only now that the task view shows)
        assertTrue(waitFor(() -> fragment(main, TaskAllFragment.class) != null && fragment(main, TaskAllFragment.class).getView() != null
                && text(fragment(main, TaskAllFragment.class).getView().findViewById(R.id.lrvTaskAll)).contains("The Red Hat")));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.llTaskView).getVisibility());
        // The class info shows the class that was just joined.
        assertEquals("一年级三班", text(tab.findViewById(R.id.tvClassInfo)));
    }
}
