package com.syrorio.raz.books;

import static com.syrorio.raz.AppRunner.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.syrorio.raz.AppRunner;
import com.syrorio.raz.adapter.BaseRecyclerAdapter;
import com.syrorio.raz.adapter.MultipleItemAdapter;
import com.syrorio.raz.customview.recyclerview.adapter.LRecyclerViewAdapter;
import com.syrorio.raz.ui.activity.BookDetailActivity;
import com.syrorio.raz.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import raz.syrorio.razcommonlib.entity.BookBean;
import raz.syrorio.razcommonlib.entity.base.MultipleItem;
import raz.syrorio.razcommonlib.entity.TaskEntity;

/** Shared steps of the book tests: log in from the start, read lists, check the book a click opens. */
final class Books {

    private Books() {
    }

    /** From the start: splash, login as 13800000001, main screen. */
    static MainActivity login() throws Exception {
        return login("13800000001", "abc123");
    }

    static MainActivity login(String phone, String password) throws Exception {
        return AppRunner.login(phone, password);
    }

    /** Waits for the condition, longer than AppRunner.waitFor (the machine may be busy). */
    static boolean await(BooleanSupplier condition) throws InterruptedException {
        // Up to three waitFor rounds, each with AppRunner's own timeout.
        for (int i = 0; i < 3; i++) {
            if (waitFor(condition)) {
                return true;
            }
        }
        return false;
    }

    static List<String> texts(Activity a) {
        return AppRunner.texts(a.getWindow().getDecorView());
    }

    static boolean shows(Activity a, String text) {
        return texts(a).contains(text);
    }

    /** The titles of the books the list holds (shown or scrolled off), in order. */
    static List<String> titles(RecyclerView list) {
        // Titles come from the inner adapter's items, so header rows are skipped and rows scrolled
        // off still count.
        RecyclerView.Adapter<?> adapter = ((LRecyclerViewAdapter) list.getAdapter()).getInnerAdapter();
        // Any adapter other than these two fails with a ClassCastException.
        List<?> items = adapter instanceof MultipleItemAdapter ? ((MultipleItemAdapter<?>) adapter).getItems()
                : ((BaseRecyclerAdapter<?>) adapter).getItems();
        List<String> out = new ArrayList<>();
        for (Object item : items) {
            if (item instanceof MultipleItem) {
                item = ((MultipleItem) item).getData();
            }
            // Items that are not BookBean are expected to be TaskEntity; their title is in
            // book_detail.
            out.add(item instanceof BookBean ? ((BookBean) item).book_name : ((TaskEntity) item).book_detail.book_name);
        }
        return out;
    }

    /** Clicks the row at adapter position `position` of the list. */
    static void clickRow(RecyclerView list, int position) {
        row(list, position).performClick();
    }

    /** The view of the row at adapter position `position`, laid out. */
    static View row(RecyclerView list, int position) {
        AppRunner.idle();
        // A list not yet laid out has no view holders; a 1080×2400 measure and layout creates
        // them.
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 2400);
        }
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        if (row == null) {
            throw new AssertionError("no row " + position + " in " + list + " shown=" + list.isShown() + " w=" + list.getWidth()
                    + " h=" + list.getHeight() + " children=" + list.getChildCount() + " items=" + list.getAdapter().getItemCount()
                    + " attached=" + list.isAttachedToWindow() + " lm=" + list.getLayoutManager());
        }
        return row.itemView;
    }

    /** The book detail screen was asked for, with this book. */
    static void assertOpened(int bid) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BookDetailActivity.class.getName(), next.getComponent().getClassName());
        // -1 is the default, so a missing bid extra fails unless the expected id is -1.
        assertEquals(bid, next.getIntExtra("bid", -1));
    }
}
