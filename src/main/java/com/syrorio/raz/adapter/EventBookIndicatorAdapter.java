/*
 * Shows one status icon per event book, choosing the image from the entry's status code, and lets
 * callers mark a book finished by its bid. Marking a book sets its status to 3 and redraws its
 * row, which then shows the finished icon.
 */
package com.syrorio.raz.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.syrorio.raz.R;

import java.util.List;

import raz.syrorio.razcommonlib.entity.BookDetailEntity;
import raz.syrorio.razcommonlib.entity.EventBookEntity;

public class EventBookIndicatorAdapter extends BaseRecyclerAdapter<EventBookEntity> {
    public EventBookIndicatorAdapter(Context context, List<EventBookEntity> booklist) {
        super(context, R.layout.item_event_book_indecater, booklist);
    }

    @Override
    protected void bindItem(BaseViewHolder baseViewHolder, EventBookEntity item) {
        ImageView ivState = baseViewHolder.findView(R.id.ivState);
        // Codes 0 to 3 map to the lock, current, unfinished and finished icons; any other code
        // falls back to the lock icon.
        switch (item.status) {
            case 0:
                ivState.setImageResource(R.mipmap.icon_event_book_lock);
                break;
            case 1:
                ivState.setImageResource(R.mipmap.icon_event_book_curr);
                break;
            case 2:
                ivState.setImageResource(R.mipmap.icon_event_book_unfinish);
                break;
            case 3:
                ivState.setImageResource(R.mipmap.icon_event_book_finish);
                break;
            default:
                ivState.setImageResource(R.mipmap.icon_event_book_lock);
                break;
        }
    }

    //更新绘本状态
    public void updateBookStatus(BookDetailEntity bookDetailEntity) {
        // Only the status changes here, not the score; with duplicate bids, every match is set to
        // 3 but only the last index is redrawn.
        int changeIndex = -1;
        for (int i = 0; i < items.size(); i++) {
            EventBookEntity bookEntity = items.get(i);
            if (bookEntity.book_detail != null && bookEntity.book_detail.bid == bookDetailEntity.bid) {
                bookEntity.status = 3;
                changeIndex = i;
            }
        }
        if (changeIndex != -1) {
            notifyItemChanged(changeIndex);
        }
    }
}
