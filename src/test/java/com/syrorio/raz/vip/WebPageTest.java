/*
 * Checks how WebActivity handles calls from its page. openEventPage signs in, waits for the home
 * screen's ConvenientBanner pages, clicks every one, and launches the latest WebActivity
 * requested. call builds a bridge URL whose "extra" parameter is the URI-encoded JSON
 * {"handleName":…, "data":…}. It passes that URL to the platform WebView's client through
 * shouldOverrideUrlLoading, which must return true, and then runs the main looper. Through that
 * one path the tests drive go2Page, share, saveImage2Gallery and exitPage, and check the started
 * activity, the logged share, the toasts and finishing.
 */
package com.syrorio.raz.vip;

import static com.syrorio.raz.AppRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.syrorio.raz.AppRunner;
import com.syrorio.raz.R;
import com.syrorio.raz.customview.X5WebView;
import com.syrorio.raz.ui.activity.BookDetailActivity;
import com.syrorio.raz.ui.activity.MainActivity;
import com.syrorio.raz.ui.activity.WebActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** A web page of the app, and its JavaScript calls (bridge URLs the page navigates to) routed by UrlRouter. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    /** From the start: the home tab's banners; the event banner opens its web page. */
    static WebActivity openEventPage() throws Exception {
        MainActivity main = Screens.login("13800000001", "abc123");
        // Banner pages show up only after the home data has loaded, so this waits for at least
        // one.
        assertTrue(waitFor(() -> pages(main.getWindow().getDecorView()).size() > 0));
        // Every page is clicked; Screens.next keeps only the last WebActivity intent, so the order
        // of clicks decides which page is returned.
        for (View page : pages(main.getWindow().getDecorView())) {
            page.performClick();
        }
        return Screens.next(main, WebActivity.class);
    }

    /**
     * A depth-first walk that collects the pages of each ConvenientBanner it meets. A banner's
     * child 0 is taken as its pager, and its children as the pages, without searching further into
     * the banner. It returns an empty list when no banner is found.
     */
    private static List<View> pages(View v) {
        List<View> out = new ArrayList<>();
        if (v instanceof ConvenientBanner) {
            // Assumes the banner's first child is a ViewGroup; any other child throws
            // ClassCastException.
            ViewGroup pager = (ViewGroup) ((ViewGroup) v).getChildAt(0);
            for (int i = 0; i < pager.getChildCount(); i++) {
                out.add(pager.getChildAt(i));
            }
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(pages(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    /** The page's JavaScript asks the app for `handleName` with `data` (a JSON object). */
    static void call(WebActivity web, String handleName, String data) {
        // data is inserted unquoted, so it must already be a JSON value. For example, exitPage
        // with {} gives extra={"handleName":"exitPage","data":{}} before encoding.
        String url = "https://learnhub.example/event?extra="
                + Uri.encode("{\"handleName\":\"" + handleName + "\",\"data\":" + data + "}");
        X5WebView webView = web.findViewById(R.id.webView);
        // The view X5WebView wraps is cast to the platform WebView, so its shadow can return the
        // client the app installed.
        android.webkit.WebView system = (android.webkit.WebView) webView.getView();
        // true means the client consumed the bridge URL instead of loading it.
        assertTrue(shadowOf(system).getWebViewClient().shouldOverrideUrlLoading(system, url));
        // Runs the work the call posted, so that its started activity, dialog or toast is visible
        // to the next step.
        AppRunner.idle();
    }

    @Test
    public void aPageCallOpensTheBookDetail() throws Exception {
        WebActivity web = openEventPage();
        // The event page is loaded with a timestamp query parameter appended, so only the prefix
        // is compared.
        assertTrue(shadowOf((android.webkit.WebView) ((X5WebView) web.findViewById(R.id.webView)).getView())
                .getLastLoadedUrl().startsWith("https://portal.example/static/event/winter.html?timestamp="));
        // go2Page with route BookDetailActivity must start that activity with bid 105 as an int
        // extra.
        call(web, "go2Page", "{\"route\":\"BookDetailActivity\",\"type\":\"bookstore\",\"bid\":105}");
        Intent detail = shadowOf(web).getNextStartedActivity();
        assertEquals(BookDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(105, detail.getIntExtra("bid", 0));
    }

    @Test
    public void pageCallsShareSaveAnImageAndClose() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WebActivity web = openEventPage();
        String share = "{\"url\":\"https://portal.example/static/event/winter.html\",\"title\":\"寒假阅读打卡\","
                + "\"content\":\"每天读一本\",\"image\":\"" + AppRunner.backend().baseUrl() + "/static/banner/winter.jpg\"}";

        // the share panel; without WeChat on the phone the app says so
        call(web, "share", share);
        // The share call opens a channel dialog; without WeChat installed, choosing 微信 ends at the
        // not-installed toast.
        Screens.clickInDialog("微信");
        assertTrue(waitFor(() -> "没有安装该应用".equals(AppRunner.lastToast())));

        // with WeChat: the chosen channel gets the page's title, text, image and link (tagged with the channel)
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        // Cleared so that the first "umengsocial" entry is the share made after the install.
        ShadowLog.clear();
        call(web, "share", share);
        Screens.clickInDialog("朋友圈");
        assertTrue(waitFor(() -> !ShadowLog.getLogsForTag("umengsocial").isEmpty()));
        // The link gains source=WEIXIN_CIRCLE, while title, description and thumb come unchanged
        // from the page's share data.
        assertEquals("share to WEIXIN_CIRCLE: UMWeb{url=https://portal.example/static/event/winter.html?source=WEIXIN_CIRCLE,"
                        + " title=寒假阅读打卡, description=每天读一本, thumb=" + AppRunner.backend().baseUrl() + "/static/banner/winter.jpg}",
                ShadowLog.getLogsForTag("umengsocial").get(0).msg);
        // no share service can be reached here
        assertTrue(waitFor(() -> "分享失败".equals(AppRunner.lastToast())));

        // Saves the poster from the backend's static files under the given fileName, which needs
        // the storage permissions granted at the start.
        call(web, "saveImage2Gallery", "{\"url\":\"" + AppRunner.backend().baseUrl() + "/static/share/poster.png\",\"fileName\":\"poster.png\"}");
        assertTrue(waitFor(() -> "保存图片成功".equals(AppRunner.lastToast())));

        call(web, "exitPage", "{}");
        // exitPage finishes the activity by the time call has run the looper, so no wait is
        // needed.
        assertTrue(web.isFinishing());
    }
}
