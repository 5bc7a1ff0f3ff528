/*
 * Checks the two share screens: BaseImgShareActivity sharing the learned-words image, and
 * ShareDialogActivity sharing a reading record. Each test signs in, opens its screen with the
 * extras its caller passes, and clicks a share channel. Before the channel's app is installed
 * through the shadow package manager, the app answers with its not-installed toast. Once the app
 * is installed, the log is cleared and the channel clicked again. shared() then reads the first
 * "umengsocial" entry, which names the channel and the media handed to it. The asserted outcome is
 * the failure toast.
 */
package com.syrorio.raz.vip;

import static com.syrorio.raz.AppRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.ViewGroup;

import com.syrorio.raz.AppRunner;
import com.syrorio.raz.R;
import com.syrorio.raz.ui.activity.BaseImgShareActivity;
import com.syrorio.raz.ui.activity.ShareDialogActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import raz.syrorio.razcommonlib.entity.BookDetailEntity;
import raz.syrorio.razcommonlib.entity.EventBookResultEntity;

/** Sharing a word image and a reading record: the share panel, and what the chosen channel is handed. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @Before
    public void grantStorage() {
        // Both storage permissions are granted before every test, ahead of any screen being
        // launched.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static void install(String pkg) {
        // A PackageInfo with only its package name set is enough for the shadow package manager to
        // list the package as installed.
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    private static String shared() throws Exception {
        // Waits until the tag has at least one entry, then returns the first. Callers clear the
        // log just before clicking, so that entry belongs to this share.
        assertTrue(waitFor(() -> !ShadowLog.getLogsForTag("umengsocial").isEmpty()));
        return ShadowLog.getLogsForTag("umengsocial").get(0).msg;
    }

    @Test
    public void theWordsImageGoesToTheChosenChannel() throws Exception {
        Screens.login("13800000001", "abc123");
        // as the learned-words page opens it
        BaseImgShareActivity share = AppRunner.launch(BaseImgShareActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BaseImgShareActivity.class)
                        .putExtra("fromPage", BaseImgShareActivity.getWordsLearnedFrom()));
        ViewGroup channels = share.findViewById(R.id.qqAndWechatShareView);
        // Channels are clicked only once the first child is enabled. They are addressed by
        // position: child 2 answers as QQ, and child 0 shares to WEIXIN.
        assertTrue(waitFor(() -> channels.getChildAt(0).isEnabled()));
        assertEquals("单词本", Screens.text(share, R.id.tvTitleTitle));

        // no QQ on the phone: the app says so
        channels.getChildAt(2).performClick();
        // Without the app installed, the click ends at this toast and nothing is logged.
        assertTrue(waitFor(() -> "没有安装该应用".equals(AppRunner.lastToast())));

        // Only com.tencent.mm is installed, so the click on child 0 reaches the share and is
        // logged as WEIXIN.
        install("com.tencent.mm");
        ShadowLog.clear();
        channels.getChildAt(0).performClick();
        // the poster of student 1001's learned words (its name carries their count)
        String poster = AppRunner.backend().baseUrl() + "/static/share/words/1001_14.png";
        // The image share is a UMImage whose url and thumb are both the poster URL, with null
        // title and description.
        assertEquals("share to WEIXIN: UMImage{url=" + poster + ", title=null, description=null, thumb=" + poster + "}", shared());
        // The handover is logged, but the share itself then ends with the failure toast.
        assertTrue(waitFor(() -> "分享失败".equals(AppRunner.lastToast())));
    }

    @Test
    public void theReadingReportIsSharedAsItsLink() throws Exception {
        AppRunner.backend();
        // The book and result entities are passed as the extras "bookDetail" and "result_entity",
        // the way the practice hands them over.
        BookDetailEntity book = new BookDetailEntity();
        book.bid = 105;
        book.book_name = "The Hungry Cat";
        book.cat_name = "Level B";
        EventBookResultEntity result = new EventBookResultEntity();
        result.score = 92;
        result.share_url = "https://portal.example/share/record?id=77";
        result.share_title = "我读了 The Hungry Cat";
        result.share_description = "得分 92";
        result.share_icon = "https://portal.example/static/book/105.png";
        raz.syrorio.razcommonlib.entity.WordListEntity words = new raz.syrorio.razcommonlib.entity.WordListEntity();
        words.title = "读得好的单词";
        words.words = "hungry cat";
        // A one-element word list: the screen shows its title and words joined by a space, "读得好的单词
        // hungry cat".
        result.word_list = java.util.Collections.singletonList(words);
        Screens.login("13800000001", "abc123");
        ShareDialogActivity report = AppRunner.launch(ShareDialogActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShareDialogActivity.class)
                        .putExtra("bookDetail", book).putExtra("result_entity", result).putExtra("voice_path", "/tmp/r.pcm"));
        // tvScore shows the entity's score of 92 as plain text.
        assertEquals("92", Screens.text(report, R.id.tvScore));
        // The word list appears later than the score, so its text is waited for.
        assertTrue(waitFor(() -> Screens.screenText(report).contains("读得好的单词 hungry cat")));

        // With com.tencent.mobileqq installed, choosing QQ空间 proceeds to the share and is logged
        // as QZONE.
        install("com.tencent.mobileqq");
        ShadowLog.clear();
        // sharePic opens a dialog of channels; clickInDialog then picks one by its label.
        report.findViewById(R.id.sharePic).performClick();
        Screens.clickInDialog("QQ空间");
        // The record is shared as a UMWeb that carries share_url, share_title, share_description
        // and share_icon from the result entity unchanged.
        assertEquals("share to QZONE: UMWeb{url=https://portal.example/share/record?id=77, title=我读了 The Hungry Cat,"
                + " description=得分 92, thumb=https://portal.example/static/book/105.png}", shared());
        assertTrue(waitFor(() -> "分享失败".equals(AppRunner.lastToast())));
    }
}
