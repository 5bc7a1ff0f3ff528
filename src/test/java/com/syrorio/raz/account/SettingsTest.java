/*
 * Tests a logged-in account's settings and 我的 screens. The cache can be cleared and the version
 * check is answered from the backend's app_version record. Log-out must hold across a fresh start,
 * and the about, agreement and FAQ pages must open. Feedback with two pictures must be stored on
 * the backend together with the uploaded bytes. The backend and its data are shared by every test,
 * so the version test puts back the record it edits in a finally block.
 */
package com.syrorio.raz.account;

import static com.syrorio.raz.AppRunner.*;
import static com.syrorio.raz.account.Steps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lzy.imagepicker.bean.ImageItem;
import com.syrorio.raz.R;
import com.syrorio.raz.ui.activity.*;
import com.syrorio.raz.util.CachePaths;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import backend.AccountRoutes;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Steps.backend();
    }

    /**
     * Opens settings from the 我的 tab of the named account; the cast fails if another screen opens.
     */
    private static SetActivity openSettings(MainActivity main) throws Exception {
        myTab(main, "李小明").findViewById(R.id.ivSet).performClick();
        return (SetActivity) follow(main);
    }

    @Test
    public void clearCacheShowsTheSizeDrop() throws Exception {
        MainActivity main = login("13800000001", "abc123");
        File cached = new File(CachePaths.getCacheSubDir(CachePaths.fileCacheDir), "page.bin");
        // Puts a 300 KiB file into the app's file cache, so there is a size worth showing in K and
        // something to clear.
        Files.write(cached.toPath(), new byte[300 * 1024]);
        SetActivity set = openSettings(main);
        assertTrue(waitFor(() -> text(set, R.id.tvCacheSize).contains("K")));
        String before = text(set, R.id.tvCacheSize);
        set.findViewById(R.id.rlClearCache).performClick();
        assertTrue(waitFor(() -> toasted("清除缓存成功")));
        // Only a change of the label is checked, together with the file being gone below.
        assertNotEquals(before, text(set, R.id.tvCacheSize));
        assertFalse(cached.exists());
    }

    @Test
    public void versionCheckAnswersLatestOrOffersTheUpgrade() throws Exception {
        SetActivity set = openSettings(login("13800000001", "abc123"));
        set.findViewById(R.id.rlCheckUpdate).performClick();
        // With the backend's stock version record, the app reports that it is already up to date.
        assertTrue(waitFor(() -> toasted("当前已是最新版本")));

        // Edits the backend's live data object in place, so the next version request sees the new
        // values.
        JsonObject version = AccountRoutes.data(backend).getAsJsonObject("app_version");
        // A larger android_version than the one put back below, so the app offers an upgrade
        // dialog that shows the content text.
        version.addProperty("android_version", 202003010);
        version.addProperty("android_version_name", "3.9.0");
        version.addProperty("android_content", "新增绘本朗读");
        try {
            set.findViewById(R.id.rlCheckUpdate).performClick();
            assertTrue(waitFor(() -> dialogView() != null && find(dialogView(), "新增绘本朗读") != null));
        } finally {
            version.addProperty("android_version", 202002210);
            version.addProperty("android_version_name", "3.8.2");
            version.addProperty("android_content", "修复已知问题");
        }
    }

    @Test
    public void logOutLandsOnLoginAndSoDoesTheNextStart() throws Exception {
        MainActivity main = login("13800000001", "abc123");
        myTab(main, "李小明").findViewById(R.id.tvSignOut).performClick();
        assertTrue(clickText(dialogView(), "确定"));
        Activity relaunched = follow(main);
        assertTrue(follow(relaunched) instanceof LoginActivity);
        // A fresh start also lands on login, so the session itself was cleared.
        assertTrue(follow(launch(SplashActivity.class, null)) instanceof LoginActivity);
    }

    @Test
    public void aboutAgreementAndFaqOpen() throws Exception {
        MainActivity main = login("13800000001", "abc123");
        SetActivity set = openSettings(main);
        set.findViewById(R.id.rlAbout).performClick();
        AboutActivity about = (AboutActivity) follow(set);
        assertEquals("版本号: 3.8.2", text(about, R.id.tvVersion));
        about.findViewById(R.id.tvUserRule).performClick();
        assertTrue(follow(about) instanceof WebActivity);
        // The FAQ entry is clicked on main itself, not on the settings screen.
        main.findViewById(R.id.tvFAQ).performClick();
        Activity faq = follow(main);
        assertTrue(faq instanceof WebActivity);
        // Checks the FAQ path inside the url extra that WebActivity was started with.
        assertTrue(faq.getIntent().getStringExtra("url").contains("/static/faq/"));
    }

    @Test
    public void feedbackWithTwoPicturesIsStored() throws Exception {
        MainActivity main = login("13800000001", "abc123");
        myTab(main, "李小明").findViewById(R.id.tvOpinion).performClick();
        OpinionActivity opinion = (OpinionActivity) follow(main);
        // 空内容：app 自己的提示，什么也不发
        int before = backend.requests.size();
        type(opinion, R.id.etPhone, "13800000001");
        opinion.findViewById(R.id.tvCommit).performClick();
        idle();
        assertTrue(toasted("请输入内容"));
        // Empty content must stop the post before it is sent.
        assertFalse(backend.requests.lastIndexOf("api/student/v1/misc/feed-back") >= before);

        RecyclerView images = opinion.findViewById(R.id.rlImgs);
        // Clicking the first image cell starts the picker for a result, and its Intent is captured
        // so it can be answered.
        images.getChildAt(0).findViewById(R.id.iv_img).performClick();
        Intent picker = shadowOf(opinion).getNextStartedActivityForResult().intent;
        ArrayList<ImageItem> items = new ArrayList<>();
        // Writes two small files into the cache dir as the picked images, each ending in a
        // different byte so they can be told apart on the backend.
        for (int i = 1; i <= 2; i++) {
            File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot" + i + ".png");
            Files.write(f.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', (byte) i});
            ImageItem item = new ImageItem();
            item.path = f.getPath();
            items.add(item);
        }
        // Answers the captured picker Intent with result code 1004 and the two items under
        // extra_result_items.
        shadowOf(opinion).receiveResult(picker, 1004, new Intent().putExtra("extra_result_items", items));
        idle();
        // With two images picked, the grid holds three cells.
        assertEquals(3, images.getAdapter().getItemCount());
        type(opinion, R.id.etOpinion, "读本翻页有点慢");
        opinion.findViewById(R.id.tvCommit).performClick();
        // On failure the message is the last toast, so the refusal text shows if the screen stays
        // open.
        assertTrue(lastToast(), waitFor(opinion::isFinishing));
        assertTrue(toasted("您的反馈已经提交,谢谢!"));

        JsonArray all = AccountRoutes.data(backend).getAsJsonArray("feedback");
        // The newest feedback is the last element of the stored array.
        JsonObject stored = all.get(all.size() - 1).getAsJsonObject();
        assertEquals("读本翻页有点慢", stored.get("content").getAsString());
        assertEquals("13800000001", stored.get("contact").getAsString());
        // imgs_url is one comma-separated string with one URL per uploaded picture.
        String[] urls = stored.get("imgs_url").getAsString().split(",");
        assertEquals(2, urls.length);
        for (int i = 0; i < 2; i++) {
            // Searching from index 8 passes the two slashes after http: or https:. The first slash
            // found therefore ends the host, and the rest is the object key.
            String key = urls[i].substring(urls[i].indexOf('/', 8) + 1);
            // Each stored object must hold exactly the bytes written for the matching picture, in
            // the same order.
            assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G', (byte) (i + 1)}, AccountRoutes.object(key));
        }
    }

}
