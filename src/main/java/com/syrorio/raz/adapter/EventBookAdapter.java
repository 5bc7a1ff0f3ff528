/*
 * Binds each event book entry into a row that shows the book in a portrait or landscape block,
 * plus a status area beneath it. All of the drawing happens in bindItemWithPosition; bindItem is
 * left empty. The entry's status code decides which of the start, score, completed and tip views
 * are shown and how the row is coloured. updateBookStatus marks a book as read, copies in its
 * score and asks for that row to be redrawn, which runs back through the same binding.
 */
package com.syrorio.raz.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrorio.raz.R;
import com.syrorio.raz.util.SessionManager;

import java.util.ArrayList;

import raz.syrorio.razcommonlib.entity.BookDetailEntity;
import raz.syrorio.razcommonlib.entity.EventBookEntity;



public class EventBookAdapter extends BaseRecyclerAdapter<EventBookEntity> {

    public EventBookAdapter(Context context) {
        super(context, R.layout.item_event_book, new ArrayList<>());
    }


    @Override
    protected void bindItemWithPosition(BaseViewHolder baseViewHolder, EventBookEntity item, int position) {
        BookDetailEntity bookDetail = item.book_detail;
        // An orientation of 1 selects the portrait block; any other value, including 0, falls
        // through to the landscape block.
        if(bookDetail.orientation ==1){
            //竖版

            baseViewHolder.setVisible(R.id.rPortRoot,true);
            baseViewHolder.setVisible(R.id.rLandRoot,false);

            baseViewHolder.setText(R.id.textPortTitle,bookDetail.book_name);
            baseViewHolder.loadImage(R.id.imgPortPic,bookDetail.pic);

            // The lock icon shows when the session's current student has is_active equal to 0, and
            // this is read from SessionManager on every bind.
            baseViewHolder.setVisible(R.id.ivPortLock,SessionManager.getCurrentStudent().is_active==0);
            // The read marker is hidden in both orientations.
            baseViewHolder.setVisible(R.id.iv_portbook_readed,false);



        }else{
            //横版

            baseViewHolder.setVisible(R.id.rPortRoot,false);
            baseViewHolder.setVisible(R.id.rLandRoot,true);

            baseViewHolder.setText(R.id.textLandTitle,bookDetail.book_name);
            baseViewHolder.loadImage(R.id.imgLandPic,bookDetail.pic);
            baseViewHolder.setVisible(R.id.ivLandLock,SessionManager.getCurrentStudent().is_active==0);
            baseViewHolder.setVisible(R.id.iv_landbook_readed,false);

        }



        // Views shared by both orientations are looked up on every bind rather than held in the
        // holder.
        TextView tvTime = baseViewHolder.findView(R.id.tvTime);
        TextView tvStart = baseViewHolder.findView(R.id.tvStart);
        View space = baseViewHolder.findView(R.id.space);
        View llScore = baseViewHolder.findView(R.id.llScore);
        TextView tvScore = baseViewHolder.findView(R.id.tvScore);
        TextView tvBookName = baseViewHolder.findView(R.id.tvBookName);
        TextView tvLevel = baseViewHolder.findView(R.id.tvLevel);
        ImageView ivState = baseViewHolder.findView(R.id.ivState);
        TextView tvState = baseViewHolder.findView(R.id.tvState);
        ImageView ivLock = baseViewHolder.findView(R.id.ivLockBook);
        TextView tvComplete = baseViewHolder.findView(R.id.tvComplete);
        // Defaults are reset before the switch so that a recycled row does not carry over another
        // book's completed or locked state.
        tvComplete.setVisibility(View.GONE);
        ivLock.setVisibility(View.GONE);
        tvBookName.setText(bookDetail.book_name);
        tvBookName.setTextColor(context.getResources().getColor(R.color.color_242424));
        tvBookName.setVisibility(View.VISIBLE);
        tvTime.setText(item.title);
        // The level text is a fixed prefix followed by cat_name.
        tvLevel.setText("级别" + bookDetail.cat_name);
        tvLevel.setTextColor(context.getResources().getColor(R.color.color_808080));
        tvLevel.setVisibility(View.VISIBLE);
        // White is the default divider background; status 1 replaces it with the highlight colour
        // and turns the title and level text white.
        space.setBackgroundColor(Color.WHITE);
        // Status codes 0 to 3 each have a branch; any other value leaves only the defaults set
        // above.
        switch (item.status) {
            // For status 0 there is no start button and no score; a non-empty tip shows as an
            // outlined label, and an empty tip hides the label.
            case 0:
                tvStart.setVisibility(View.GONE);
                llScore.setVisibility(View.GONE);
                ivLock.setVisibility(View.GONE);
                if (TextUtils.isEmpty(item.tip)) {
                    tvState.setVisibility(View.GONE);
                } else {
                    tvState.setText(item.tip);
                    tvState.setBackgroundResource(R.drawable.round_stroke_42b0e2);
                    tvState.setTextColor(context.getResources().getColor(R.color.color_42b0e2));
                    tvState.setVisibility(View.VISIBLE);
                }
                break;
            // Status 1 is the only branch that shows tvStart and recolours the row.
            case 1:
                ivState.setVisibility(View.GONE);
                tvStart.setVisibility(View.VISIBLE);
                llScore.setVisibility(View.GONE);
                tvState.setVisibility(View.GONE);
                space.setBackgroundColor(Color.parseColor("#42b0e2"));
                tvLevel.setTextColor(context.getResources().getColor(R.color.white));
                tvBookName.setTextColor(context.getResources().getColor(R.color.white));
                break;
            // Status 2 shows tvComplete and hides the start, score and state views.
            case 2:
                ivState.setVisibility(View.GONE);
                tvStart.setVisibility(View.GONE);
                llScore.setVisibility(View.GONE);
                tvComplete.setVisibility(View.VISIBLE);
                tvState.setVisibility(View.GONE);
                tvState.setText("未完成");
                tvState.setBackgroundResource(R.drawable.round_stroke_eb3232);
                tvState.setTextColor(context.getResources().getColor(R.color.color_eb3232));
                break;
            // Status 3 shows the score as text; for example, a read_score of 85 becomes "85"
            // through string concatenation.
            case 3:
                ivState.setVisibility(View.GONE);
                tvStart.setVisibility(View.GONE);
                llScore.setVisibility(View.VISIBLE);
                tvState.setVisibility(View.GONE);
                tvScore.setText(item.read_score + "");
                break;
        }


    }

    /**
     * Every entry is scanned, so all duplicates of a bid are updated, but only the last matching
     * index is sent to notifyItemChanged.
     */
    public void updateBookStatus(BookDetailEntity bookDetailEntity) {
        int changeIndex = -1;
        for (int i = 0; i < items.size(); i++) {
            EventBookEntity bookEntity = items.get(i);
            if (bookEntity.book_detail != null && bookEntity.book_detail.bid == bookDetailEntity.bid) {
                // Status 3 is the score branch in bindItemWithPosition, so after the redraw the
                // row shows the copied read_score.
                bookEntity.status = 3;
                bookEntity.read_score = bookDetailEntity.read_score;
                changeIndex = i;
            }
        }
        // A value of -1 means no entry had a book_detail with that bid, and nothing is redrawn.
        if (changeIndex != -1) {
            notifyItemChanged(changeIndex);
        }
    }

    /**
     * This is empty because all binding happens in bindItemWithPosition, which the base class
     * calls first.
     */
    @Override
    protected void bindItem(BaseViewHolder baseViewHolder, EventBookEntity item) {

    }
}
