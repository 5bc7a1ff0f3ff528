/*
 * Checks the ranking screens against the seeded reading data. It covers the class, school and
 * national tabs of RankMainActivity by day and overall, the subject list opening the Chinese
 * ranking, and the per-book ranking in RankActivity with its type popup. A list is read by finding
 * a student's name in it and taking the score shown in that row. Each value is waited for, because
 * every tab and every switch loads from the server on other threads. The tall configuration lets a
 * RecyclerView, which only creates views for rows that fit, lay out every row.
 */
package com.syrorio.raz.events;

import static com.syrorio.raz.AppRunner.waitFor;
import static com.syrorio.raz.events.Screens.click;
import static com.syrorio.raz.events.Screens.find;
import static com.syrorio.raz.events.Screens.open;
import static com.syrorio.raz.events.Screens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.syrorio.raz.AppRunner;
import com.syrorio.raz.R;
import com.syrorio.raz.ui.activity.RankActivity;
import com.syrorio.raz.ui.activity.RankListActivity;
import com.syrorio.raz.ui.activity.RankMainActivity;
import com.syrorio.raz.ui.fragment.RankFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A tall screen: the rank lists show all their rows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class RanksTest {

    /** The tab of rank type `type` (1 班级 2 学校 3 全国). */
    private static View tab(RankMainActivity a, int type) {
        // All three tabs' fragments exist together and are told apart by the type argument each
        // was created with.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof RankFragment && f.getArguments().getInt("type") == type) {
                return f.getView();
            }
        }
        throw new AssertionError("no tab " + type);
    }

    /** The number a row of the list shows for `name` (null: not in the list). */
    private static String num(View tab, String name) {
        // Climbs from the matching name text to the row that is a direct child of the
        // RecyclerView, then reads that row's tvScore; null when no row shows the name.
        View row = find(tab.findViewById(R.id.lRecyclerView), name);
        while (row != null && !(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        return row == null ? null : ((TextView) row.findViewById(R.id.tvScore)).getText().toString();
    }

    @Test
    public void classAndSchoolRanksByPeriodWithOwnPlace() throws Exception {
        Activity main = Screens.login("13800000001", "abc123");
        click(main, "排行榜");
        RankMainActivity rank = open(RankMainActivity.class).get();
        assertTrue(shows(rank, "英语阅读榜"));
        // The tab views are fetched once; num searches them afresh on every poll, so later loads
        // are still seen.
        View cls = tab(rank, 1);
        View school = tab(rank, 2);
        View all = tab(rank, 3);
        // 日榜：今天读过的英语读本数；自己的名次在表头
        assertTrue(waitFor(() -> "2".equals(num(cls, "陈小雨"))));
        // The header's title shows the signed-in student's name.
        assertEquals("李小明", ((TextView) cls.findViewById(R.id.tvTitle)).getText().toString());
        assertNull(num(cls, "张小刚"));            // 一班：不在二班的榜上
        assertTrue(waitFor(() -> "1".equals(num(school, "张小刚"))));
        assertNull(num(school, "赵小美"));         // 希望小学
        assertTrue(waitFor(() -> "3".equals(num(all, "赵小美"))));

        // 切到总榜：全部读过的
        rank.findViewById(R.id.tvSubject).performClick();
        // Idling lets the period chooser opened from tvSubject show before its option is clicked
        // by its text.
        AppRunner.idle();
        click(rank, "总榜");
        assertTrue(waitFor(() -> "5".equals(num(cls, "陈小雨"))));
        assertTrue(waitFor(() -> "6".equals(num(all, "赵小美"))));
        assertTrue(waitFor(() -> "3".equals(num(school, "张小刚"))));
    }

    @Test
    public void subjectListOpensChineseRank() throws Exception {
        Screens.login("13800000001", "abc123");
        // 没有页面打开科目榜单列表：按它自己的 launch 打开
        RankListActivity list = Robolectric.buildActivity(RankListActivity.class,
                new Intent(AppRunner.backend() == null ? null : org.robolectric.RuntimeEnvironment.getApplication(),
                        RankListActivity.class)).setup().get();
        assertTrue(waitFor(() -> shows(list, "语文阅读榜")));
        assertTrue(shows(list, "英语阅读榜"));
        click(list, "语文阅读榜");
        RankMainActivity rank = open(RankMainActivity.class).get();
        assertTrue(shows(rank, "语文阅读榜"));
        View all = tab(rank, 3);
        // 语文日榜：只算中文读本（陈小雨、赵小美今天各读了一本）
        assertTrue(waitFor(() -> "1".equals(num(all, "赵小美"))));
        assertEquals("1", num(all, "陈小雨"));
        assertNull(num(all, "张小刚"));
    }

    @Test
    public void bookRankByCountrySchoolThenClass() throws Exception {
        // 李小明有头像（后端的一张图）：表头的头像按布局的 40dp，不随图长到整屏
        Screens.account("13800000001").getAsJsonObject("student").addProperty("portrait", AppRunner.backend().baseUrl() + "/static/avatar/2001.png");
        Screens.login("13800000001", "abc123");
        // 读本详情页的"排行"：按它自己的 launch 打开（Big and Little）
        RankActivity rank = Robolectric.buildActivity(RankActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), RankActivity.class)
                        .putExtra("bid", 101).putExtra("subject", 3)).setup().get();
        ImageView avatar = rank.findViewById(R.id.ivAvatar);
        assertTrue(waitFor(() -> avatar.getDrawable() != null && avatar.getDrawable().getIntrinsicWidth() > 1));   // 占位图 1×1
        // Idling after the picture arrives lets the new drawable be laid out before the size is
        // read; 40x40 pixels is 40dp at Robolectric's default mdpi density.
        AppRunner.idle();
        assertEquals("40x40", avatar.getWidth() + "x" + avatar.getHeight());
        View list = rank.findViewById(R.id.lRecyclerView);
        assertTrue(waitFor(() -> "95".equals(num(list, "陈小雨"))));      // 同班最高分在前
        assertEquals("88", num(list, "李小明"));
        assertEquals("2", Screens.text(rank, R.id.tvRank));               // 自己的名次
        assertNull(num(list, "张小刚"));
        // 全国、学校、再回班级：每次切换都重新取榜单
        assertTrue(type(rank, R.id.tvTypeCountry));
        assertTrue(waitFor(() -> "99".equals(num(list, "赵小美"))));      // 全国榜：希望小学的也在
        assertTrue(type(rank, R.id.tvTypeSchool));
        assertTrue(waitFor(() -> "78".equals(num(list, "张小刚")) && num(list, "赵小美") == null));      // 学校榜：一班的也在
        assertEquals("学校排行", Screens.text(rank, R.id.tvTitleRight));
        assertTrue(type(rank, R.id.tvTypeClass));
        assertTrue(waitFor(() -> "95".equals(num(list, "陈小雨")) && num(list, "张小刚") == null));
    }

    /** Picks rank type `id` in the popup: true when the list is asked for again. */
    private static boolean type(RankActivity rank, int id) throws Exception {
        // The server's threads append every request path to this list; the test reads it while
        // they write.
        java.util.List<String> requests = AppRunner.backend().requests;
        // lastIndexOf gives -1 when the list was never requested, so any later request counts.
        int before = requests.lastIndexOf("api/student/v1/student/rank-list");
        rank.findViewById(R.id.llRightWrapper).performClick();
        // The option is looked up in the most recent popup window's content, the one the click on
        // llRightWrapper just opened.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id).performClick();
        return waitFor(() -> requests.lastIndexOf("api/student/v1/student/rank-list") > before);
    }

    @Test
    public void bookRankOfStudentWhoHasNotReadIt() throws Exception {
        Screens.login("13800000002", "xyz789");
        RankActivity rank = Robolectric.buildActivity(RankActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), RankActivity.class)
                        .putExtra("bid", 101).putExtra("subject", 3)).setup().get();
        // The list still loads with the classmates' scores; only the header differs for a student
        // without a score of their own.
        assertTrue(waitFor(() -> "78".equals(num(rank.findViewById(R.id.lRecyclerView), "张小刚"))));
        // 没读过：表头不显示分数（分数在名次框里，一起藏起来），也不是 "null"
        assertFalse(rank.findViewById(R.id.tvScore).isShown());
        assertEquals("0", Screens.text(rank, R.id.tvScore));
    }
}
