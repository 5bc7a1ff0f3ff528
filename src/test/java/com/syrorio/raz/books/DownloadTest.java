/*
 * Follows one book download from start to deletion. The test logs in, grants storage permission
 * and reports a connected Wi-Fi network. It then presses The Red Hat's recordings control on the
 * learning list, which requests the book's archive. A CountDownLatch is put in
 * BookRoutes.filesGate beforehand, and while it stays closed the book is expected in the
 * downloading lists of two screens. After it is counted down, the book and its recording must
 * reach disk and the shelf, where a row's size is checked and the book is deleted. openGate runs
 * after each test, so no latch stays closed or set for the next test.
 */
package com.syrorio.raz.books;

import static com.syrorio.raz.AppRunner.follow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.karumi.dexter.DexterActivity;
import com.syrorio.raz.AppRunner;
import com.syrorio.raz.R;
import com.syrorio.raz.ui.activity.DownLoadActivity;
import com.syrorio.raz.ui.activity.MainActivity;
import com.syrorio.raz.ui.activity.MyBookRoomActivity;
import com.syrorio.raz.ui.fragment.BookShelfFragment;
import com.syrorio.raz.ui.fragment.DownloadTaskFragment;
import com.syrorio.raz.ui.fragment.MyBooksLearningFragment;
import com.syrorio.raz.util.CachePaths;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import backend.BackendServer;
import backend.BookRoutes;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

    /**
     * Runs even when the test fails: counting down releases anything still waiting on the latch,
     * and clearing the static field keeps the next test from inheriting it.
     */
    @After
    public void openGate() {
        if (BookRoutes.filesGate != null) {
            BookRoutes.filesGate.countDown();
            BookRoutes.filesGate = null;
        }
    }

    /**
     * Returns the view of the first fragment of the given type; the test fails if the activity
     * holds none.
     */
    private static View page(Activity a, Class<?> type) {
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + type);
    }

    /** Goes through the permission screens (Dexter) the app asks the system for; storage is granted. */
    private static void grantThrough(Activity from) throws Exception {
        // Passes at most five permission screens. peekNextStartedActivity looks without consuming,
        // so a next activity that is not Dexter stays queued for a later follow; follow opens a
        // Dexter screen, and the loop looks again.
        for (int i = 0; i < 5; i++) {
            AppRunner.idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            if (next == null || !DexterActivity.class.getName().equals(next.getComponent().getClassName())) {
                return;
            }
            follow(from);
        }
    }

    private static Activity openDownloads(MainActivity main) throws Exception {
        main.findViewById(R.id.rbMy).performClick();
        AppRunner.idle();
        main.findViewById(R.id.tvMyDownload).performClick();
        Activity downloads = follow(main);
        assertTrue(downloads instanceof DownLoadActivity);
        return downloads;
    }

    @Test
    public void downloadRunsThenLandsOnTheShelfAndDeleteRemovesIt() throws Exception {
        MainActivity main = Books.login();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Gives the app an active, connected Wi-Fi network.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The unpacked book is expected in this directory; it must not exist yet, so the files
        // checked later come from this download.
        File book = new File(CachePaths.getCacheSubDir("/bookReading"), "book_103_");
        assertFalse(book.exists());
        // Set before the download starts; while its count is 1 the test expects the book to stay
        // in the downloading lists, until it is counted down below.
        BookRoutes.filesGate = new CountDownLatch(1);

        // my books, learning: "我的录音" of The Red Hat fetches the book and the recordings
        main.findViewById(R.id.img_bookshelf).performClick();
        Activity books = follow(main);
        RecyclerView learning = page(books, MyBooksLearningFragment.class).findViewById(R.id.lRecyclerView);
        assertTrue(Books.await(() -> Books.titles(learning).size() == 2));
        assertEquals("The Red Hat", Books.titles(learning).get(1));
        // Adapter position 2 is this list's row for The Red Hat, and its pbMyBookLearning control
        // starts the fetch.
        Books.row(learning, 2).findViewById(R.id.pbMyBookLearning).performClick();
        grantThrough(books);
        BackendServer backend = AppRunner.backend();
        // The backend records request paths; this one shows the book's archive was asked for.
        assertTrue(Books.await(() -> backend.requests.contains("files/book/103.zip")));

        // while it runs it is in the downloading list
        Activity downloads = openDownloads(main);
        RecyclerView running = page(downloads, DownloadTaskFragment.class).findViewById(R.id.lRecyclerView);
        RecyclerView shelf = page(downloads, BookShelfFragment.class).findViewById(R.id.lRecyclerView);
        // While the gate is closed the book is only in the downloading list, the label counts one,
        // and the shelf is empty.
        assertEquals(Collections.singletonList("The Red Hat"), Books.titles(running));
        assertTrue(Books.shows(downloads, "下载中(1)"));
        assertTrue(Books.titles(shelf).isEmpty());
        // MyBookRoomActivity (nothing in the tree starts it: opened by the Intent its own start(...) builds) shows it
        // on its 本地下载 tab
        Activity room = AppRunner.launch(MyBookRoomActivity.class, new Intent(main, MyBookRoomActivity.class));
        room.findViewById(R.id.rbFinished).performClick();
        RecyclerView roomRunning = page(room, DownloadTaskFragment.class).findViewById(R.id.lRecyclerView);
        assertTrue(Books.shows(room, "我的书架") && Books.row(roomRunning, 1).isShown());
        assertEquals(Collections.singletonList("The Red Hat"), Books.titles(roomRunning));

        // then it is on disk, unpacked, with the recordings, and on the shelf
        BookRoutes.filesGate.countDown();
        // After the countDown, the cover picture and sound must appear under the book directory
        // and recording 103-2.mp3 in the book's audio directory.
        File cover = new File(book, "pic/cover.png");
        File back = new File(book, "mp3/cover.mp3");
        File recording = new File(CachePaths.getAudioDir("book_103_"), "103-2.mp3");
        assertTrue(Books.await(() -> cover.exists() && back.exists() && recording.exists()));
        assertTrue(Books.await(() -> Books.titles(shelf).equals(Arrays.asList("The Red Hat"))));
        // its row is as high as its content once the cover has loaded, the cover (landscape, 100dp x 75dp) inside it
        assertTrue(Books.await(() -> AppRunner.picturesLoaded(shelf, R.id.ivAvatar)));
        View shelfRow = Books.row(shelf, 1);
        View shelfCover = shelfRow.findViewById(R.id.ivAvatar);
        // Sizes are in pixels, which equal the 100dp by 75dp cover size at Robolectric's default
        // density.
        assertEquals(100, shelfCover.getWidth());
        assertEquals(75, shelfCover.getHeight());
        // The row reaches at least the cover's bottom edge, so the cover is not cut off.
        assertTrue(shelfRow.getHeight() + " px", shelfRow.getHeight() >= shelfCover.getBottom() && shelfCover.getTop() >= 0);
        assertTrue(Books.await(() -> Books.titles(running).isEmpty()));
        // rbUnfinished switches this screen to its shelf tab, which must list the same book.
        room.findViewById(R.id.rbUnfinished).performClick();
        RecyclerView roomShelf = page(room, BookShelfFragment.class).findViewById(R.id.lRecyclerView);
        assertTrue(Books.await(() -> Books.titles(roomShelf).equals(Arrays.asList("The Red Hat"))));
        assertTrue(Books.row(roomShelf, 1).isShown());
        room.finish();

        // delete it from the shelf: gone from the list and from disk
        Books.row(shelf, 1).findViewById(R.id.tvDelete).performClick();
        // Deleting asks for confirmation: tvDialogOk in the latest dialog confirms, and idle runs
        // the removal.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogOk).performClick();
        AppRunner.idle();
        assertTrue(Books.titles(shelf).isEmpty());
        assertFalse(book.exists());
        downloads.finish();
        // A newly opened downloads screen must show an empty shelf and the empty-shelf text, so
        // the removal persists.
        Activity again = openDownloads(main);
        assertTrue(Books.titles(page(again, BookShelfFragment.class).findViewById(R.id.lRecyclerView)).isEmpty());
        assertTrue(Books.shows(again, "还没有读本"));
    }
}
