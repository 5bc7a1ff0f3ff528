/*
 * Binds book cards, showing each in either a portrait or a landscape container with its lock, new
 * and read badges, title and a description line. It also estimates the list's total height from
 * fixed per-item heights so callers can tell whether the content fills the screen.
 */
package com.syrorio.raz.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.syrorio.raz.R;
import com.syrorio.raz.util.DisplayUtils;
import com.syrorio.raz.util.ScreenUtil;

import java.util.ArrayList;

import raz.syrorio.razcommonlib.entity.BookBean;

public class CommonBookAdapter extends BaseRecyclerAdapter<BookBean> {

    public CommonBookAdapter(Context context) {
        super(context, R.layout.common_book_newitem, new ArrayList<BookBean>());
    }

    /**
     * 获取总高度
     */
    public int getTotalHeight() {
        // Items with orientation 1 count as 71dp and all others as 91.5dp, each converted to
        // pixels separately. Two orientation-1 books plus one other give 71 + 71 + 91.5 dp.
        int totalHeight = 0;
        for (BookBean bean : items) {
            totalHeight += bean.orientation == 1 ? DisplayUtils.dpToPx(71f) : DisplayUtils.dpToPx(91.5f);
        }
        return totalHeight;
    }

    /**
     * 当前内容高度是否超过屏幕可见高度
     *
     * @return true  超过
     */
    public boolean isContentTallerThanScreen() {
        // Compares the estimated height against ScreenUtil.screenWidth. An exactly equal value
        // counts as taller.
        return ScreenUtil.screenWidth <= getTotalHeight();
    }

    /**
     * Binding is done in bindItemWithPosition instead.
     */
    @Override
    protected void bindItem(BaseViewHolder holder, BookBean item) {
        //do nothing
    }


    @Override
    protected void bindItemWithPosition(BaseViewHolder holder, BookBean item, int position) {
        // A book is shown in portrait form when its subject is "1" or its orientation is 1. Each
        // branch shows one container and hides the other, so a recycled holder never shows both.
        if ("1".equals(item.subject) || item.orientation == 1) {//长书
            holder.setVisible(R.id.clPortrait, true);
            holder.setVisible(R.id.clLandscape, false);
            holder.loadImage(R.id.rivPortraitPic, item.pic);
            holder.setVisible(R.id.ivPortraitLock, item.is_locked == 1);
            holder.setVisible(R.id.ivPortraitNew, item.is_new == 1);
            holder.setVisible(R.id.ivPortraitRead, item.is_readed == 1);
        } else {//横书
            holder.setVisible(R.id.clPortrait, false);
            holder.setVisible(R.id.clLandscape, true);
            holder.loadImage(R.id.rivLandscapePic, item.pic);
            holder.setVisible(R.id.ivLandscapeLock, item.is_locked == 1);
            holder.setVisible(R.id.ivLandscapeNew, item.is_new == 1);
            holder.setVisible(R.id.ivLandscapeRead, item.is_readed == 1);
        }

        holder.setText(R.id.tvTitle, item.book_name);

        // The reader count with its suffix takes precedence over the theme. When both are empty,
        // tvDesc is left unchanged.
        if (!TextUtils.isEmpty(item.read_num)) {
            holder.setText(R.id.tvDesc, item.read_num + "在读");
        } else if (!TextUtils.isEmpty(item.theme)) {
            holder.setText(R.id.tvDesc, item.theme);
        }
    }


}
