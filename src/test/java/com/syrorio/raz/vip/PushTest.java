package com.syrorio.raz.vip;

import static com.syrorio.raz.AppRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.syrorio.raz.AppRunner;
import com.syrorio.raz.ui.activity.BookDetailActivity;
import com.syrorio.raz.ui.activity.MainActivity;
import com.syrorio.raz.ui.activity.VipRequestActivity;
import com.syrorio.raz.ui.activity.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemProperties;

/** Push messages delivered to the receivers the manifest declares, as the push services deliver them. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /** A Huawei notification click: the HMS service broadcasts it with the message's JSON under "pushMsg". */
    private static void huaweiClick(String banner) {
        // The banner goes in as a string, JSON inside JSON, and the message is wrapped in an array
        // as the broadcast carries it.
        com.alibaba.fastjson.JSONObject msg = new com.alibaba.fastjson.JSONObject();
        msg.put("extra", banner);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.huawei.android.push.intent.CLICK")
                .putExtra("pushMsg", "[" + msg.toJSONString() + "]"));
        AppRunner.idle();
    }

    /** The screens asked for since the last call, by class name. */
    private static java.util.Map<String, Intent> started() {
        java.util.Map<String, Intent> out = new java.util.HashMap<>();
        // Drains the whole start queue, so the next call starts empty.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            // Keyed by class name, so two starts of one screen keep only the last.
            out.put(i.getComponent().getClassName(), i);
        }
        return out;
    }

    @Test
    public void aHuaweiPushOpensTheScreenItNames() throws Exception {
        MainActivity main = Screens.login("13800000001", "abc123");
        // on a Huawei phone (EMUI), where HMS push is delivered
        ShadowSystemProperties.override("ro.build.version.emui", "EmotionUI_10.0");
        huaweiClick("{\"type\":1,\"route\":\"VipRequestActivity\"}");
        VipRequestActivity vip = Screens.next(main, VipRequestActivity.class);
        assertTrue(waitFor(() -> Screens.screenText(vip).contains("有效期一个月")));
    }

    @Test
    public void anXgNotificationOpensTheScreenItNames() throws Exception {
        MainActivity main = Screens.login("13800000001", "abc123");
        // the XG service starts the main screen with the clicked message's custom content in its intent
        MainActivity clicked = AppRunner.launch(MainActivity.class, new Intent(main, MainActivity.class)
                .putExtra("custom_content", "{\"extra\":\"{\\\"type\\\":1,\\\"route\\\":\\\"VipRequestActivity\\\"}\"}"));
        VipRequestActivity vip = Screens.next(clicked, VipRequestActivity.class);
        assertTrue(waitFor(() -> Screens.screenText(vip).contains("有效期一个月")));
    }

    @Test
    public void pushesRouteByTheirType() throws Exception {
        Screens.login("13800000001", "abc123");
        ShadowSystemProperties.override("ro.build.version.emui", "EmotionUI_10.0");
        huaweiClick("{\"type\":2,\"route\":\"BookDetailActivity\",\"ext_id\":\"112\"}");
        java.util.Map<String, Intent> started = started();
        // Type 2 starts two screens: the main screen and the book's detail, with the ext_id as
        // "bid".
        assertEquals(2, started.size());
        assertTrue(started.containsKey(MainActivity.class.getName()));
        assertEquals(112, started.get(BookDetailActivity.class.getName()).getIntExtra("bid", 0));

        // a JPush notification opened: routed by XGPushHelper.handleBanner, in a new task
        Application app = RuntimeEnvironment.getApplication();
        // The category is the app's package name.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").addCategory(app.getPackageName())
                .putExtra("cn.jpush.android.EXTRA", "{\"extra\":\"{\\\"type\\\":3,\\\"h5_url\\\":\\\"https://web.learning.example/act\\\"}\"}"));
        AppRunner.idle();
        // The previous call drained the queue, so this counts only the starts from this broadcast.
        started = started();
        assertEquals(1, started.size());
        Intent web = started.get(WebActivity.class.getName());
        assertEquals("https://web.learning.example/act", web.getStringExtra("url"));
        // Started from a broadcast, outside any activity, so it needs a new task.
        assertTrue((web.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // a message without a page to open opens nothing
        huaweiClick("");
        assertTrue(started().isEmpty());

        // the notices screen, in a new task as the other routes
        huaweiClick("{\"type\":1,\"route\":\"NotificationActivity\"}");
        Intent notices = started().get(com.syrorio.raz.ui.activity.NotificationActivity.class.getName());
        assertTrue((notices.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
