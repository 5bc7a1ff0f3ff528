/*
 * Walks the app from the splash screen through sign-in, the home dialog, a book's detail, the
 * other three tabs and a few screens behind the last tab, doing each step through tap and checking
 * each screen reached. tap asserts that a control shows, has a size, lies inside its window and is
 * what touched finds at its centre, then sends a real down and up through that window's root view.
 * check walks a view tree and asserts size and position for every shown view with a click
 * listener. The walk waits on AppRunner's looper helpers throughout, because screens fill in from
 * network answers.
 */
package com.syrorio.raz;

import static com.syrorio.raz.AppRunner.dialogView;
import static com.syrorio.raz.AppRunner.follow;
import static com.syrorio.raz.AppRunner.launch;
import static com.syrorio.raz.AppRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.syrorio.raz.ui.activity.BookDetailActivity;
import com.syrorio.raz.ui.activity.MainActivity;
import com.syrorio.raz.ui.activity.SetActivity;
import com.syrorio.raz.ui.activity.SplashActivity;
import com.syrorio.raz.ui.activity.StudentInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * From the start on a 360 x 740 dp phone, by touch: the sign-in, the home dialog, a book of the home list, the four
 * tabs and screens a few touches in. Each touch goes to the window at the control's centre, as a finger's would; the
 * control must have a size, lie on the screen and be the one the touch reaches. On each screen the walk passes, every
 * control with a click listener that shows must have a size and lie on the screen (or in a list or page that scrolls
 * to it).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {

    @Test
    public void everyControlOnTheWayFromTheStartCanBeTouched() throws Exception {
        // Makes sure the server runs and reloads its seed data, since this class may run after
        // others that changed it.
        AppRunner.backend();
        Activity login = follow(launch(SplashActivity.class, null));
        check(login);
        // Each field is tapped before typing, so the walk also proves the inputs can be reached by
        // touch; the text itself is set directly.
        tap(login.findViewById(R.id.etPhone));
        ((EditText) login.findViewById(R.id.etPhone)).setText("13800000001");
        tap(login.findViewById(R.id.etPassword));
        ((EditText) login.findViewById(R.id.etPassword)).setText("abc123");
        tap(login.findViewById(R.id.tvLogin));
        assertTrue("login", waitFor(login::isFinishing));
        MainActivity main = (MainActivity) follow(login);

        // the home tab's task reminder comes up over the screen; its close button takes it away
        assertTrue("home dialog", waitFor(() -> dialogView() != null));
        check(dialogView());
        // The close button is looked up in the dialog's own window, and tap sends the touch to
        // that window's root.
        tap(dialogView().findViewById(R.id.ivClose));
        assertTrue("dialog closed", waitFor(() -> dialogView() == null));
        check(main.getWindow().getDecorView());

        // a row of the day's books opens the book's detail; it is closed at once: drawn for real here, its repeating
        // animations would keep the main looper from ever going idle
        RecyclerView books = main.findViewById(R.id.rvComment);
        assertTrue("day's books", waitFor(() -> books.getChildCount() > 0));
        // The row's root view is tapped, so a clickable child at the row's centre also satisfies
        // tap's reach check.
        tap(books.getChildAt(0));
        // Built straight from the started intent rather than through follow, whose launch idles
        // the main looper right after setup; taking the intent here also keeps a later follow from
        // reopening it.
        ActivityController<BookDetailActivity> detail = Robolectric.buildActivity(BookDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        check(detail.get());
        detail.pause().stop().destroy();

        ViewPager pages = main.findViewById(R.id.viewPager);
        // The home tab is page 0, so the tab at index i of this array must bring page i + 1.
        int[] tabs = {R.id.rbTask, R.id.rbMyMission, R.id.rbMy};
        for (int i = 0; i < tabs.length; i++) {
            tap(main.findViewById(tabs[i]));
            assertEquals(i + 1, pages.getCurrentItem());
            // A condition that never holds makes waitFor run its full ten seconds, idling the
            // looper between sleeps so the tab's network answers land before the check; the false
            // result is ignored.
            waitFor(() -> false);
            check(main.getWindow().getDecorView());
        }

        // 我的: the student's info, its sex row opens the picker; the settings, their about screen
        tap(main.findViewById(R.id.rlStudent));
        Activity info = follow(main);
        assertTrue(info instanceof StudentInfoActivity);
        waitFor(() -> false);
        check(info);
        // The picker only has to appear; it is left showing, and the next tap goes to the main
        // window's root, not to it.
        tap(info.findViewById(R.id.rlSex));
        assertTrue("sex picker", waitFor(() -> dialogView() != null));

        // the bar that fades in as the page scrolls lies over the header (clear at the top); its settings icon,
        // over the header's, takes the touch and opens the same screen
        tap(main.findViewById(R.id.ivBarSet));
        Activity set = follow(main);
        assertTrue(set instanceof SetActivity);
        check(set);
        tap(set.findViewById(R.id.rlAbout));
        check(follow(set));
    }

    private static String name(View v) {
        // Failure messages name a view by its resource entry name, or by toString when it has no
        // id.
        return v.getId() == View.NO_ID ? v.toString() : v.getResources().getResourceEntryName(v.getId());
    }

    /** Touches the control's centre through its window, after checking that it shows there and is what a finger hits. */
    private static void tap(View v) {
        // Idling first lets pending layout and posted work finish, so size and position are
        // current.
        AppRunner.idle();
        assertNotNull("control on the screen", v);
        assertTrue(name(v) + " shows", v.isShown());
        assertTrue(name(v) + " has a size, " + v.getWidth() + "x" + v.getHeight(), v.getWidth() > 0 && v.getHeight() > 0);
        View root = v.getRootView();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // The position is in window coordinates and is compared with the root view's size, the
        // window's own bounds.
        assertTrue(name(v) + " lies on the screen, at " + at[0] + "," + at[1], onScreen(root, at, v));
        // Example: a 200 x 48 view at 20,100 is touched at 120,124.
        float x = at[0] + v.getWidth() / 2f;
        float y = at[1] + v.getHeight() / 2f;
        View hit = touched(root, (int) x, (int) y);
        // within accepts the hit view when v is the hit itself or one of its ancestors, so a
        // clickable child inside v counts, while a sibling or overlay lying above v fails.
        assertTrue(name(v) + " is reached by a touch, not " + (hit == null ? null : name(hit)), hit != null && within(hit, v));
        long now = SystemClock.uptimeMillis();
        // Down and up share the point and come 50 ms apart, well under the long-press timeout, so
        // the view sees a click.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        AppRunner.idle();
    }

    /** Every control that shows, listens for clicks and is not in a list or page that scrolls has a size and lies on the screen. */
    private static void check(Activity screen) {
        check(screen.getWindow().getDecorView());
    }

    private static void check(View v) {
        View root = v.getRootView();
        // isShown also looks at ancestors, so a hidden parent skips its whole subtree.
        if (!v.isShown()) {
            return;
        }
        if (v.hasOnClickListeners()) {
            int[] at = new int[2];
            v.getLocationInWindow(at);
            assertTrue(name(v) + " has a size", v.getWidth() > 0 && v.getHeight() > 0);
            assertTrue(name(v) + " lies on the screen, at " + at[0] + "," + at[1], onScreen(root, at, v));
        }
        // Lists, pages and scroll views are not entered: their children may lie off screen until
        // scrolled, which the rule allows.
        if (v instanceof ViewGroup && !(v instanceof RecyclerView || v instanceof ViewPager || v instanceof ScrollView
                || v instanceof NestedScrollView)) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                check(((ViewGroup) v).getChildAt(i));
            }
        }
    }

    private static boolean onScreen(View root, int[] at, View v) {
        // Example: in a root 360 wide, a view at x 300 that is 80 wide ends at 380 and counts as
        // off screen.
        return at[0] >= 0 && at[1] >= 0 && at[0] + v.getWidth() <= root.getWidth() && at[1] + v.getHeight() <= root.getHeight();
    }

    private static boolean within(View inner, View outer) {
        for (View p = inner; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p == outer) {
                return true;
            }
        }
        return false;
    }

    /** The view a touch at the window point lands on: the topmost clickable one, as the window hands the touch down. */
    private static View touched(View v, int x, int y) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // Position and bounds are both in window space, so nothing has to be offset down the
        // recursion; a view that is not VISIBLE takes no touch, nor does anything inside it.
        if (v.getVisibility() != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + v.getWidth() || y >= at[1] + v.getHeight()) {
            return null;
        }
        if (v instanceof ViewGroup) {
            // Children are tried from last to first, as later children are drawn above earlier
            // ones.
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View hit = touched(((ViewGroup) v).getChildAt(i), x, y);
                if (hit != null) {
                    return hit;
                }
            }
        }
        // A view that is neither clickable nor long-clickable passes the touch back, so its parent
        // is considered next.
        return v.isClickable() || v.isLongClickable() ? v : null;
    }
}
