/*
 * Shows book cards using one row layout that holds both a portrait block and a landscape block.
 * Each bind hides one block and fills the other from the book's picture and its lock, new and read
 * flags. It then caps the title width to suit that block. The theme line shows only when the
 * adapter was built with showTheme. The list starts empty and is filled through the base class.
 */
package com.syrorio.raz.adapter;

import android.content.Context;
import android.widget.TextView;

import com.syrorio.raz.R;
import com.syrorio.raz.util.ScreenUtil;

import java.util.ArrayList;

import raz.syrorio.razcommonlib.entity.BookBean;

public class BookRoomAdapter extends BaseRecyclerAdapter<BookBean> {

    /**
     * Fixed when the adapter is built; the one-argument constructor leaves it false, so rows built
     * that way keep the theme line hidden.
     */
    private boolean showTheme = false;

    public BookRoomAdapter(Context context) {
        super(context, R.layout.layout_book_room_item, new ArrayList<BookBean>());
    }


    @Override
    protected void bindItem(BaseViewHolder holder, BookBean bookBean) {
        TextView tvBookName = (TextView) holder.findView(R.id.tvBookName);
        //竖版
        if ("1".equals(bookBean.subject) || bookBean.orientation == 1) {
            holder.setVisible(R.id.clPortrait, true);
            holder.setVisible(R.id.clLandscape, false);
            holder.loadImage(R.id.rivPortraitPic, bookBean.pic);
            holder.setVisible(R.id.ivPortraitLock, bookBean.is_locked == 1);
            holder.setVisible(R.id.ivPortraitNew, bookBean.is_new == 1);
            holder.setVisible(R.id.ivPortraitRead, bookBean.is_readed == 1);
            // The max width is set on every bind in both branches because rows are reused, and a
            // reused row may still carry the other block's 104dp or 81dp cap.
            tvBookName.setMaxWidth(ScreenUtil.dp2px(81));
        } else {//横版
            holder.setVisible(R.id.clPortrait, false);
            holder.setVisible(R.id.clLandscape, true);
            holder.loadImage(R.id.rivLandscapePic, bookBean.pic);
            holder.setVisible(R.id.ivLandscapeLock, bookBean.is_locked == 1);
            holder.setVisible(R.id.ivLandscapeNew, bookBean.is_new == 1);
            holder.setVisible(R.id.ivLandscapeRead, bookBean.is_readed == 1);
            tvBookName.setMaxWidth(ScreenUtil.dp2px(104));
        }
        tvBookName.setText(bookBean.book_name);
        //显示主题
        if (showTheme) {
            holder.setVisible(R.id.tvBookTheme, true);
            holder.setText(R.id.tvBookTheme,bookBean.theme);
        } else {
            // The theme view is hidden explicitly so a reused row that once showed a theme does
            // not keep it.
            holder.setVisible(R.id.tvBookTheme, false);
        }
    }

    public BookRoomAdapter(Context context, boolean showTheme) {
        super(context, R.layout.layout_book_room_item, new ArrayList<BookBean>());
        this.showTheme = showTheme;
    }
}
