/*
 * Drives the snow-bean and medal screens of a logged-in account with Robolectric and checks each
 * action against both the screen and the backend's account record. beans() logs in and opens the
 * bean screen, and both tests start from it. The bean test claims the pending rewards one at a
 * time and then all at once, compares the shown total with balance(), and pages the history list.
 * The medal test claims the pending medal through its dialog, opens its detail and shares it.
 * balance() reads the account as the app's posts left it, so checks on it wait for each post to be
 * handled.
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

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.syrorio.raz.R;
import com.syrorio.raz.ui.activity.BaseImgShareActivity;
import com.syrorio.raz.ui.activity.MedalInfoActivity;
import com.syrorio.raz.ui.activity.MedalsActivity;
import com.syrorio.raz.ui.activity.SnowBeanActivity;
import com.syrorio.raz.ui.activity.SnowBeanDetailListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A tall screen: the task list and the medal wall show all their rows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class MedalsBeansTest {

    /**
     * Account whose seeded data both tests read and change; balance() and the medal lookup use it.
     */
    private static final String PHONE = "13800000001";

    private static int balance() {
        // Reads the backend's current record rather than the screen, so the value only moves once
        // the app's receive request has been handled.
        return Screens.account(PHONE).getAsJsonObject("beans").get("total").getAsInt();
    }

    private static SnowBeanActivity beans() throws Exception {
        Activity main = Screens.login(PHONE, "abc123");
        click(main, "我的雪豆");
        SnowBeanActivity beans = open(SnowBeanActivity.class).get();
        // Waiting for the daily-challenge heading means the task list has been bound, so the later
        // clicks by text can find its buttons.
        assertTrue(waitFor(() -> shows(beans, "每日挑战")));
        return beans;
    }

    @Test
    public void snowBeansBalanceReceiveOneAndAllThenHistoryPaged() throws Exception {
        SnowBeanActivity beans = beans();
        // Taken before any claim so every check below is relative: with a seeded total of 100, the
        // screen must read 105 and then 115.
        int before = balance();
        assertEquals(String.valueOf(before), text(beans, R.id.tvTotalValue));
        assertEquals("15", text(beans, R.id.tvReceiveCount));          // 5 + 10 待领取

        click(beans, "领取");                                            // 第一个可领取的任务（新手奖励 +5）
        // The screen is checked first and the server record second, each with its own wait,
        // because either can lag the click.
        assertTrue(waitFor(() -> text(beans, R.id.tvTotalValue).equals(String.valueOf(before + 5))));
        assertTrue(waitFor(() -> balanceIs(before + 5)));
        beans.findViewById(R.id.tvReceiveAll).performClick();            // 余下的 +10
        // No wait here, so the total must already show the extra 10 by the time performClick
        // returns.
        assertEquals(String.valueOf(before + 15), text(beans, R.id.tvTotalValue));
        assertTrue(waitFor(() -> balanceIs(before + 15)));

        beans.findViewById(R.id.clValueWrapper).performClick();
        SnowBeanDetailListActivity history = open(SnowBeanDetailListActivity.class).get();
        RecyclerView list = history.findViewById(R.id.lRecyclerView);
        assertTrue(waitFor(() -> shows(history, "每日阅读3本")));      // 最新的在前：刚领的两笔
        // Waiting for at least 15 rows lets the first page finish loading, so the count taken next
        // is the full first page.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() >= 15));
        int firstPage = list.getAdapter().getItemCount();
        ((com.syrorio.raz.customview.LRecyclerView.listener.OnLoadMoreListener) history).onLoadMore();
        // The row count must grow past the first page's, which shows the load-more callback
        // fetched and appended another page.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() > firstPage));
    }

    private static boolean balanceIs(int n) {
        return balance() == n;
    }

    @Test
    public void medalWallReceiveDetailAndShare() throws Exception {
        SnowBeanActivity beans = beans();
        beans.findViewById(R.id.clMedalWrapper).performClick();
        MedalsActivity medals = open(MedalsActivity.class).get();
        assertTrue(waitFor(() -> shows(medals, "阅读小达人")));
        assertTrue(shows(medals, "坚持之星"));
        assertTrue(shows(medals, "英语读书郎"));                      // 待领取
        // Two medals are held before the claim; the pending one is not counted.
        assertEquals("2", text(medals, R.id.tvMedalNum));

        // This button opens the claim dialog; the dialog's own view with the same id makes the
        // claim.
        medals.findViewById(R.id.tvPick).performClick();
        // the medal screen's dialog (the home screen's own dialogs may show too)
        java.util.function.Supplier<java.util.Optional<android.app.Dialog>> own = () -> ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && ((android.content.ContextWrapper) d.getContext()).getBaseContext() == medals).reduce((a, b) -> b);
        // reduce keeps the last match, so when several of this screen's dialogs are showing, the
        // most recently shown one is used.
        assertTrue(waitFor(() -> own.get().isPresent()));
        own.get().get().findViewById(R.id.tvPick).performClick();
        assertTrue(waitFor(() -> "3".equals(text(medals, R.id.tvMedalNum))));
        // Index 2 is the third seeded medal, the one just claimed; its received flag shows the
        // backend stored the claim.
        JsonObject m103 = Screens.account(PHONE).getAsJsonArray("medals").get(2).getAsJsonObject();
        assertTrue(m103.get("received").getAsBoolean());

        click(medals, "英语读书郎");
        MedalInfoActivity info = open(MedalInfoActivity.class).get();
        // The detail loads from the backend, so its title is awaited before the other text and the
        // loading dialog are checked.
        assertTrue(waitFor(() -> shows(info, "英语读书郎 金勋章")));
        assertTrue(shows(info, "累计300成长值"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());          // 加载框关了

        info.findViewById(R.id.tvMedalShare).performClick();
        BaseImgShareActivity share = open(BaseImgShareActivity.class).get();
        // Clicking before find() sees the entry enabled would do nothing, so both its presence and
        // its enabled state are awaited.
        assertTrue(waitFor(() -> shows(share, "微信") && find(share).isEnabled()));
        // Storage access and the client package are set up just before the click, so the share
        // path gets past its permission and installed-client checks.
        Screens.weChatInstalled();
        click(share, "微信");
        // 分享服务连不上：图片交给了分享 SDK，结果是失败
        assertTrue(waitFor(() -> "分享失败".equals(lastToast())));
    }

    private static android.view.View find(Activity a) {
        // Searches the whole window from the decor view and returns the first visible text view
        // whose text starts with the label, or null.
        return Screens.find(a.getWindow().getDecorView(), "微信");
    }
}
