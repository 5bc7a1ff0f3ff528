/*
 * Exercises activation cards and notifications through real screens. A visitor enters a card code,
 * and the test checks the success dialog, the server's student record and the card list. Wrong and
 * already-used codes show the server's message. Reading a notification lowers the unread count on
 * the home screen. activation and activate drive the activation screen from the main screen's 我的
 * tab. Screens supplies screen launching, text lookup and access to the backend's session and
 * account data.
 */
package com.syrorio.raz.events;

import static com.syrorio.raz.AppRunner.lastToast;
import static com.syrorio.raz.AppRunner.waitFor;
import static com.syrorio.raz.events.Screens.click;
import static com.syrorio.raz.events.Screens.open;
import static com.syrorio.raz.events.Screens.shows;
import static com.syrorio.raz.events.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;

import com.syrorio.raz.AppRunner;
import com.syrorio.raz.R;
import com.syrorio.raz.ui.activity.ActiveActivity;
import com.syrorio.raz.ui.activity.ActiveCardsActivity;
import com.syrorio.raz.ui.activity.MainActivity;
import com.syrorio.raz.ui.activity.NotificationActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CardsNoticesTest {

    /** A visitor (a new, not yet active student) opens 激活 from the 我的 tab. */
    private static ActiveActivity activation() throws Exception {
        // Passing null for both account fields gives the visitor case the method comment
        // describes.
        MainActivity main = Screens.main(null, null).get();
        main.findViewById(R.id.rbMy).performClick();
        AppRunner.idle();
        // The tab's content appears only after the click is handled, so the activation row is
        // polled for before it is clicked.
        assertTrue(waitFor(() -> main.findViewById(R.id.rlActivation) != null));
        main.findViewById(R.id.rlActivation).performClick();
        return open(ActiveActivity.class).get();
    }

    /**
     * Types the code and presses activate. Callers wait for the outcome, because the answer comes
     * back from the backend.
     */
    private static void activate(ActiveActivity a, String code) {
        ((EditText) a.findViewById(R.id.etActiveCode)).setText(code);
        a.findViewById(R.id.tvActive).performClick();
    }

    @Test
    public void cardCodeActivatesAndMovesExpiry() throws Exception {
        ActiveActivity active = activation();
        activate(active, "RAZ2026A0001");
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvDetail) != null));
        Dialog done = ShadowDialog.getLatestDialog();
        // The expected end date is today plus 12 months on the device calendar. It is formatted
        // three ways: for the dialog, as the server's yyyy-MM-dd, and for the card list's dotted
        // range.
        Calendar end = Calendar.getInstance();
        end.add(Calendar.MONTH, 12);
        String detail = ((android.widget.TextView) done.findViewById(R.id.tvDetail)).getText().toString();
        assertTrue(detail, detail.endsWith("有效期至: " + new SimpleDateFormat("yyyy年MM月dd日").format(end.getTime())));
        // Confirming the dialog finishes the activation screen.
        done.findViewById(R.id.btnSubmit).performClick();
        assertTrue(active.isFinishing());
        // 服务端：这个学生已激活，有效期顺延；卡已用过
        JsonObject student = Screens.session(active.getIntent().getStringExtra("username")).getAsJsonObject("student");
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(end.getTime()), student.get("deadline").getAsString());
        assertEquals(1, student.get("is_active").getAsInt());
        // 我的卡劵：新激活的卡在列表里，有效（不盖灰）
        ActiveCardsActivity.start(active);
        ActiveCardsActivity cards = open(ActiveCardsActivity.class).get();
        SimpleDateFormat dot = new SimpleDateFormat("yyyy.MM.dd");
        // The validity range runs from today to the same end date, in dotted form, joined by a
        // double dash.
        assertTrue(waitFor(() -> shows(cards, "有效期：" + dot.format(new java.util.Date()) + "——" + dot.format(end.getTime()))));
        // Climbs two parents from the card-name text to reach its row; that row's mask view is
        // checked.
        View row = (View) Screens.find(cards.getWindow().getDecorView(), "小学版年卡").getParent().getParent();
        assertEquals(View.GONE, row.findViewById(R.id.mask).getVisibility());
    }

    @Test
    public void wrongOrUsedCodeShowsServerMessage() throws Exception {
        ActiveActivity active = activation();
        activate(active, "RAZ0000X0000");
        // Each code is rejected with the server's own message as a toast, and the screen stays
        // open for another try.
        assertTrue(waitFor(() -> "激活码不存在，请核对后重新输入".equals(lastToast())));
        activate(active, "RAZ2025B0099");
        assertTrue(waitFor(() -> "该激活码已被使用".equals(lastToast())));
        assertFalse(active.isFinishing());
    }

    @Test
    public void notificationsListReadLowersUnreadCountAndOpensDetail() throws Exception {
        ActivityController<MainActivity> c = Screens.main("13800000001", "abc123");
        MainActivity main = c.get();
        // This account starts with three unread notices.
        assertTrue(waitFor(() -> "3".equals(text(main, R.id.tvMessage))));
        main.findViewById(R.id.img_message).performClick();
        NotificationActivity notes = open(NotificationActivity.class).get();
        assertTrue(waitFor(() -> shows(notes, "李小明同学，本周的英语阅读作业已布置")));
        assertTrue(shows(notes, "寒假21天英语阅读挑战开始啦"));
        click(notes, "李小明同学，本周的英语阅读作业已布置");
        assertTrue(notes.findViewById(R.id.llNotificationDetail).isShown());
        assertTrue(text(notes, R.id.tvNotificationDetail).startsWith("李小明同学"));
        // Opening the notice marks it read on the server, so the first notice's status becomes 1.
        assertTrue(waitFor(() -> "1".equals(Screens.account("13800000001").getAsJsonArray("notices")
                .get(0).getAsJsonObject().get("status").getAsString())));

        // The count is rechecked on resume, so the controller replays pause and resume instead of
        // relaunching the main screen.
        c.pause().resume();                                        // 回到首页：未读数减一
        assertTrue(waitFor(() -> "2".equals(text(main, R.id.tvMessage))));
    }
}
