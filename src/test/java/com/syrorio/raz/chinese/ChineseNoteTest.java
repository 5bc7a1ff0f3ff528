/*
 * Tests notes on a Chinese book's text. From the reading screen's text view, a line is selected
 * with touch events, written up on CreateNoteActivity and saved. The note screens are then
 * exercised without their activities. NoteApi is built on the app's Retrofit, and the two
 * presenters are driven through recorder views whose calls are read back from a map by callback
 * name. The adapters are bound into a detached RecyclerView that is laid out by hand. The test
 * ends by deleting the note through the row's delete button, then checks the empty reload and the
 * error on a second delete.
 */
package com.syrorio.raz.chinese;

import static com.syrorio.raz.AppRunner.follow;
import static com.syrorio.raz.AppRunner.lastToast;
import static com.syrorio.raz.AppRunner.waitFor;
import static com.syrorio.raz.chinese.ChineseSteps.login;
import static com.syrorio.raz.chinese.ChineseSteps.recorder;
import static com.syrorio.raz.chinese.ChineseSteps.showsSoon;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.syrorio.raz.AppRunner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrorio.raz.R;
import com.syrorio.raz.RazApplication;
import com.syrorio.raz.adapter.NoteAdapter;
import com.syrorio.raz.adapter.NoteBookAdapter;
import com.syrorio.raz.data.NoteApi;
import com.syrorio.raz.presenter.NotePresenter2;
import com.syrorio.raz.presenter.NotePresenter2Factory;
import com.syrorio.raz.presenter.NotePresenter3;
import com.syrorio.raz.presenter.NotePresenterFactory;
import com.syrorio.raz.ui.activity.ChTextActivity;
import com.syrorio.raz.ui.activity.CreateNoteActivity;
import com.syrorio.raz.ui.activity.NoteDetailActivity;
import com.syrorio.raz.view.NoteBookCallback;
import com.syrorio.raz.view.NoteCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import raz.syrorio.razcommonlib.entity.NoteBean;
import raz.syrorio.razcommonlib.entity.NoteBookBean;

@RunWith(RobolectricTestRunner.class)
public class ChineseNoteTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppRunner.backend();
    }

    /**
     * Long-presses the start of a line of the book's text, drags the selection's end handle past the end of the line
     * and picks "add note" from the menu. (Robolectric measures CJK glyphs as zero wide, so a point inside the
     * line does not name a character; the ends of the line do, but past a line break it names the text's start.)
     */
    private static CreateNoteActivity noteOnLine(Activity text, int line) throws Exception {
        TextView content = text.findViewById(R.id.tvContent);
        long now = SystemClock.uptimeMillis();
        // The press lands one pixel into the line's top at the left edge, so the selection starts
        // at the line's first character.
        content.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, content.getLayout().getLineTop(line) + 1, 0));
        content.performLongClick();
        List<View> handles = new ArrayList<>();
        // The selection handles are found among the window manager's views rather than under the
        // text screen's own root.
        for (View window : ((ShadowWindowManagerImpl) Shadow.extract(text.getWindowManager())).getViews()) {
            collectHandles(window, handles);
        }
        // A selection has a start and an end handle; the second one found is the handle that gets
        // dragged.
        assertEquals(2, handles.size());
        int[] at = new int[2];
        // The drag is given in screen coordinates, so the content's position on screen is added to
        // its right edge and the line's bottom.
        content.getLocationOnScreen(at);
        handles.get(1).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE,
                at[0] + content.getWidth(), at[1] + content.getLayout().getLineBottom(line), 0));
        // The add-note item sits in the selection's popup, the latest popup window shown.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tvAddNote).performClick();
        Activity create = follow(text);
        assertTrue(create instanceof CreateNoteActivity);
        return (CreateNoteActivity) create;
    }

    private static RecyclerView rows(Activity host, RecyclerView.Adapter<?> adapter) {
        // The RecyclerView is never attached to a window. Measuring it and laying it out at 1080 x
        // 1920 makes it create and bind the adapter's rows, so their texts can be read.
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static List<String> rowTexts(Activity host, RecyclerView.Adapter<?> adapter) {
        return AppRunner.texts(rows(host, adapter));
    }

    private static void collectHandles(View view, List<View> into) {
        // Handles are matched by class name, as an inner class named CursorHandle.
        if (view.getClass().getName().endsWith("$CursorHandle")) {
            into.add(view);
        }
        // Walks the whole view tree depth first, so handles nested at any depth are collected.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectHandles(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void selectTextWriteNoteListOpenAndDelete() throws Exception {
        Activity read = ChineseReadingTest.openReading(login("13800000001", "abc123"));
        // from page 2 the text screen shows the whole book, its last paragraph can be noted
        ((androidx.viewpager.widget.ViewPager) read.findViewById(R.id.viewPager)).setCurrentItem(1);
        read.findViewById(R.id.ivContent).performClick();
        Activity text = follow(read);
        assertTrue(text instanceof ChTextActivity);
        assertTrue(showsSoon(text, "伊索"));

        // The whole book text ends with the last paragraph, which holds text line index 2 noted
        // next.
        assertTrue(((TextView) text.findViewById(R.id.tvContent)).getText().toString().endsWith("乌龟已经到了终点。"));
        CreateNoteActivity create = noteOnLine(text, 2);
        // The selected text as the note screen shows it; it is compared later with what the
        // backend returns.
        String chosen = ((TextView) create.findViewById(R.id.tvContent)).getText().toString();
        assertTrue(chosen, chosen.contains("乌龟一步一步不停地爬。兔子醒来时"));
        // an empty note is refused with the app's message and nothing is stored
        create.findViewById(R.id.tvTitleRight).performClick();
        assertTrue(waitFor(() -> "请输入笔记内容".equals(lastToast())));
        assertFalse(create.isFinishing());
        ((EditText) create.findViewById(R.id.etNote)).setText("兔子太骄傲了");
        create.findViewById(R.id.tvTitleRight).performClick();
        // Success is shown as a dialog rather than a toast, and its cancel button closes the note
        // screen.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && AppRunner.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("笔记提交成功")));
        Dialog done = ShadowDialog.getLatestDialog();
        done.findViewById(R.id.tvDialogCancel).performClick();
        assertTrue(create.isFinishing());

        // the note books and the book's notes, as the note screens (missing from the tree) load them
        NoteApi api = new NoteApi(((RazApplication) RuntimeEnvironment.getApplication()).getAppComponent().getRetrofit());
        Map<String, Object> books = new ConcurrentHashMap<>();
        NotePresenter2 bookPresenter = NotePresenter2Factory.create(() -> api).get();
        bookPresenter.attachView(recorder(NoteBookCallback.class, books));
        bookPresenter.loadNotes(1, true);
        // The recorder stores each view callback under its method name, so waiting for the key
        // waits for the result.
        assertTrue(waitFor(() -> books.containsKey("showNoteBooks")));
        @SuppressWarnings("unchecked")
        NoteBookBean book = ((List<NoteBookBean>) books.get("showNoteBooks")).get(0);
        assertEquals("龟兔赛跑", book.book_name);
        // One note is recorded for the book.
        assertEquals(1, book.num);

        Map<String, Object> calls = new ConcurrentHashMap<>();
        NotePresenter3 notes = NotePresenterFactory.NotePresenter3Factory.create(() -> api).get();
        notes.attachView(recorder(NoteCallback.class, calls));
        notes.loadNotePage("202", 1, true);
        assertTrue(waitFor(() -> calls.containsKey("showNotes")));
        @SuppressWarnings("unchecked")
        NoteBean note = ((List<NoteBean>) calls.get("showNotes")).get(0);
        // The stored text is exactly the selection made on the text screen.
        assertEquals(chosen, note.text);
        assertEquals("兔子太骄傲了", note.note);

        NoteDetailActivity.start(text, note, book.book_name);
        Activity detail = follow(text);
        assertEquals("龟兔赛跑", ((TextView) detail.findViewById(R.id.tvTitleTitle)).getText().toString());
        assertEquals("兔子太骄傲了", ((TextView) detail.findViewById(R.id.tvNote)).getText().toString());
        assertEquals(chosen, ((TextView) detail.findViewById(R.id.tvText)).getText().toString());

        // the rows the note screens show, deleting from the row's delete button
        NoteBookAdapter bookRows = new NoteBookAdapter(text);
        bookRows.setItems((List<NoteBookBean>) books.get("showNoteBooks"));
        // A note book row shows the book name and its count text.
        assertEquals(Arrays.asList("龟兔赛跑", "1条记录"), rowTexts(text, bookRows));
        NoteAdapter noteRows = new NoteAdapter(text);
        noteRows.setItems((List<NoteBean>) calls.get("showNotes"));
        // Row clicks go to deleteNote; the delete button below is expected to reach this listener.
        noteRows.setOnItemClickListener((view, item, position) -> notes.deleteNote(item));
        RecyclerView list = rows(text, noteRows);
        assertTrue(AppRunner.texts(list).contains("兔子太骄傲了"));
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivDelete).performClick();
        // showNote marks the end of the delete; the toast text and matching showLoading and
        // hideLoading entries are recorded with it.
        assertTrue(waitFor(() -> calls.containsKey("showNote")));
        assertEquals("删除笔记成功", calls.get("showToast"));
        assertEquals(calls.get("showLoading"), calls.get("hideLoading"));
        // Cleared so that showEmpty can only come from the reload below.
        calls.clear();
        notes.loadNotePage("202", 1, true);
        assertTrue(waitFor(() -> calls.containsKey("showEmpty")));
        // deleting it twice: the backend no longer has it
        notes.deleteNote(note);
        assertTrue(waitFor(() -> "笔记不存在".equals(calls.get("showToast"))));
    }
}
