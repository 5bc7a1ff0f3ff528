/*
 * Tests the Chinese audio and video screens reached from the home fragment's audio and video rows.
 * For audio, the test creates AudioPlayerService through Robolectric and registers its binder for
 * binding. It then hands the service the start intent that the list recorded and follows the
 * bottom bar to the player screen. For video, it checks the player's path and playback, and that a
 * catalog without videos shows the empty message. The inactive account must get the membership
 * dialog instead of a started service or screen, and assertLockDialog dismisses each dialog it
 * checks.
 */
package com.syrorio.raz.chinese;

import static com.syrorio.raz.AppRunner.follow;
import static com.syrorio.raz.AppRunner.launch;
import static com.syrorio.raz.AppRunner.waitFor;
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
import android.content.ComponentName;
import android.content.Intent;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrorio.raz.AppRunner;
import com.syrorio.raz.R;
import com.syrorio.raz.ui.activity.AudioCNActivity;
import com.syrorio.raz.ui.activity.AudioPlayerActivity;
import com.syrorio.raz.ui.activity.VideoCatDetailActivity;
import com.syrorio.raz.ui.activity.VideoPlayerActivity;
import com.syrorio.raz.ui.fragment.BookHomeCHFragment;
import com.syrorio.raz.ui.service.AudioPlayerService;

import raz.syrorio.razcommonlib.entity.AudioEntity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ChineseMediaTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppRunner.backend();
    }

    @Test
    public void audioListAndPlayer() throws Exception {
        Activity main = login("13800000001", "abc123");
        BookHomeCHFragment home = host(main, BookHomeCHFragment.newInstance());
        assertTrue(showsSoon(main, "成语故事"));
        clickRow(home.getView().findViewById(R.id.recyclerViewAudio), 0);
        AppRunner.idle();
        Activity list = follow(main);
        assertTrue(list instanceof AudioCNActivity);
        assertTrue(showsSoon(list, "守株待兔"));
        assertTrue(showsSoon(list, "适合1-3年级"));

        // the player service, run and bound as the system would
        ServiceController<AudioPlayerService> running = Robolectric.buildService(AudioPlayerService.class).create();
        AudioPlayerService service = running.get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), AudioPlayerService.class), service.onBind(null));
        RecyclerView rows = list.findViewById(R.id.lRecyclerView);
        clickRow(rows, 2);
        Intent started;
        // Other services may be recorded before the player's, so the loop skips intents until it
        // reaches the one for AudioPlayerService.
        do {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!AudioPlayerService.class.getName().equals(started.getComponent().getClassName()));
        assertEquals("start_service", started.getAction());
        assertEquals("守株待兔", ((AudioEntity) started.getParcelableExtra("audio_entity")).name);
        // Robolectric's audio output finishes a track at once: single loop keeps the player on this one
        service.setPlayType(AudioPlayerService.PLAY_TYPE_SINGLE_LOOP);
        // The shadow application only records the start intent, so the test delivers it to the
        // service by hand with start id 1.
        service.onStartCommand(started, 0, 1);
        AppRunner.idle();
        assertEquals("守株待兔", service.getCurrentAudio().name);
        // The current audio resolves to a local file path ending in the audio's file name.
        assertTrue(service.getCurrentAudio().resourceAudioPath.endsWith("files/audio/6101.wav"));
        // waitFor polls until the list's bottom bar names the playing track.
        assertTrue(waitFor(() -> "守株待兔".equals(((TextView) list.findViewById(R.id.tvAudioBottomName)).getText().toString())));

        // the bar opens the player screen, with the audio's text
        list.findViewById(R.id.rlAudioBottomView).performClick();
        AppRunner.idle();
        Activity player = follow(list);
        assertTrue(player instanceof AudioPlayerActivity);
        assertTrue(waitFor(() -> "守株待兔".equals(((TextView) player.findViewById(R.id.tvAudioName)).getText().toString())));
        // After the right icon is clicked, the text view holds the audio's text.
        player.findViewById(R.id.ivRightIcon).performClick();
        assertTrue(((TextView) player.findViewById(R.id.tvAudioText)).getText().toString().contains("宋国有个农夫"));
        // Ends the lifecycle of the service created above.
        running.destroy();
    }

    @Test
    public void videoCategoryAndPlayer() throws Exception {
        Activity main = login("13800000001", "abc123");
        BookHomeCHFragment home = host(main, BookHomeCHFragment.newInstance());
        assertTrue(showsSoon(main, "古诗动画"));
        clickRow(home.getView().findViewById(R.id.recyclerViewVideo), 0);
        AppRunner.idle();
        Activity cat = follow(main);
        assertTrue(cat instanceof VideoCatDetailActivity);
        assertTrue(showsSoon(cat, "春晓"));
        // Row 1 of the catalog opens "春晓", which is the title the player shows.
        clickRow(cat.findViewById(R.id.rvVideos), 1);
        AppRunner.idle();
        Activity player = follow(cat);
        assertTrue(player instanceof VideoPlayerActivity);
        assertEquals("春晓", ((TextView) player.findViewById(R.id.tvVideoTitle)).getText().toString());
        VideoView video = player.findViewById(R.id.vvPlayer);
        // The shadow VideoView reports the path it was given, here the local video file, and
        // playback has started.
        assertTrue(shadowOf(video).getVideoPath().endsWith("files/video/7102.mp4"));
        assertTrue(video.isPlaying());

        // a category without videos shows the app's empty message
        Activity empty = launch(VideoCatDetailActivity.class,
                new Intent(main, VideoCatDetailActivity.class).putExtra("catalogId", "72"));
        assertTrue(showsSoon(empty, "该分类下暂无视频"));
    }

    @Test
    public void inactiveStudentGetsTheLockDialogForPaidAudioAndVideo() throws Exception {
        Activity main = login("13800000002", "xyz789");
        Activity list = launch(AudioCNActivity.class, new Intent(main, AudioCNActivity.class).putExtra("module_id", "61"));
        assertTrue(showsSoon(list, "画蛇添足"));
        // Drains every service start the list recorded while loading, so the later peek sees only
        // what the locked click starts.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() != null) {
            // services the start asked for
        }
        clickRow(list.findViewById(R.id.lRecyclerView), 4);
        AppRunner.idle();
        assertLockDialog();
        // The locked audio started no service.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService());

        Activity cat = launch(VideoCatDetailActivity.class, new Intent(main, VideoCatDetailActivity.class).putExtra("catalogId", "71"));
        assertTrue(showsSoon(cat, "静夜思"));
        clickRow(cat.findViewById(R.id.rvVideos), 2);
        AppRunner.idle();
        assertLockDialog();
        // The locked video started no player screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    /**
     * The dismiss matters: if a later locked click showed no dialog, the latest dialog would still
     * be this one, now dismissed, and isShowing would fail.
     */
    private static void assertLockDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        assertTrue(AppRunner.texts(dialog.getWindow().getDecorView()).contains("开通会员后即可阅读全部中文图书"));
        dialog.dismiss();
    }
}
