/*
 * Lists downloaded books as swipeable rows, each with a title, cover, formatted time, lock badge
 * and delete action. The current student is read once from SessionManager when the adapter is
 * built, and both access checks use that snapshot. Delete taps go to the ItemActionListener given
 * to setOnItemClickListener. Taps on the row body open the book detail screen for subject "3" or
 * the Chinese detail screen for subject "1", or show the expired or lock dialog when the student
 * lacks access.
 */
package com.syrorio.raz.adapter;

import android.content.Context;
import android.view.View;

import com.syrorio.raz.R;
import com.syrorio.raz.customview.LRecyclerView.view.SwipeMenuView;
import com.syrorio.raz.customview.dialog.DialogFactory;
import com.syrorio.raz.ui.activity.BookDetailActivity;
import com.syrorio.raz.ui.activity.BookDetailChineseActivity;
import com.syrorio.raz.util.SessionManager;
import com.syrorio.raz.util.TimeUtils;

import java.util.ArrayList;

import raz.syrorio.razcommonlib.db.StudentEntity;
import raz.syrorio.razcommonlib.entity.BookBean;

public class DownloadCompleteAdapter extends BaseRecyclerAdapter<BookBean> {
    /**
     * Captured in the constructor and may be null, in which case both access checks return false
     * and every subject "3" or "1" row shows its lock.
     */
    private StudentEntity student;
    private ItemActionListener listener;

    /**
     * Starts with a fresh empty list, so no rows show until items are added.
     */
    public DownloadCompleteAdapter(Context context) {
        super(context, R.layout.item_download_complete, new ArrayList<>());
        student = SessionManager.getCurrentStudent();
    }

    /**
     * Left empty because all binding is done in bindItemWithPosition, which also needs the row
     * position.
     */
    @Override
    protected void bindItem(BaseViewHolder holder, BookBean entity) {
    }

    /**
     * Swipe is set up before the null check, so a null entry's row still gets left swipe and
     * non-iOS behaviour but nothing else.
     */
    @Override
    protected void bindItemWithPosition(BaseViewHolder holder, BookBean entity, int position) {
        ((SwipeMenuView) holder.itemView).setIos(false).setLeftSwipe(true);
        if (entity == null) return;

        holder.setText(R.id.tvTitle, entity.book_name);
        holder.loadImage(R.id.ivAvatar, entity.pic);
        holder.setText(R.id.tvTime, TimeUtils.parseCalendar(entity.time, "yyyy-MM-dd  HH:mm"));

        View swipeContent = holder.findView(R.id.swipe_content);

        // Subjects other than "3" and "1" do not touch the lock badge here.
        if ("3".equals(entity.subject)) {
            holder.setVisible(R.id.ivLock, !isStudentActive());
        } else if ("1".equals(entity.subject)) {//国学
            holder.setVisible(R.id.ivLock, !isChineseUnlocked());
        }

        // The listener field is read at tap time, so setting it after binding still takes effect;
        // the position passed is the one captured at bind.
        holder.findView(R.id.tvDelete).setOnClickListener(v -> {
            if (listener != null) {
                listener.onDelete(entity, position);
            }
        });

        // The divider is hidden only when the holder's adapter position equals the item count;
        // with 5 items that is adapter position 5.
        if (holder.getAdapterPosition() == items.size()) {
            holder.setVisible(R.id.itemDivider, false);
        } else {
            holder.setVisible(R.id.itemDivider, true);
        }

        // Tapping the body does nothing for subjects other than "3" and "1"; both detail screens
        // receive "bookstore" as their source.
        swipeContent.setOnClickListener(v -> {
            BookBean book = items.get(position);
            if ("3".equals(entity.subject)) {
                if (isStudentActive()) {
                    BookDetailActivity.start(context, entity.bid, "bookstore");
                } else {
                    DialogFactory.showExpiredDialog(context);
                }
            } else if ("1".equals(entity.subject)) {//国学
                if (isChineseUnlocked()) {
                    BookDetailChineseActivity.newIntentBuilder(context, book.bid, "bookstore").start();
                } else {
                    DialogFactory.showLockDialog(context);
                }
            }
        });
    }

    public void setOnItemClickListener(ItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * @return student is unlock chinese book
     */
    private boolean isChineseUnlocked() {
        // Requires both is_active and is_b_terminal to be 1, so an active student with
        // is_b_terminal 0 still sees Chinese books locked.
        return student != null && student.is_active == 1 && student.is_b_terminal == 1;
    }

    /**
     * @return student is active
     */
    private boolean isStudentActive() {
        return student != null && student.is_active == 1;
    }

    /**
     * Generic callback pair; this adapter calls onDelete from the delete button.
     */
    public interface ItemActionListener<T> {
        void onDelete(T entity, int position);

        void onItemClick(T entity, int position);
    }
}
