/*
 * Lists books for a chapter-end screen in a layout with portrait and landscape variants, and
 * estimates the total height the rows take so callers can ask whether they fill the space.
 */
package com.syrorio.raz.adapter;

import android.content.Context;

import com.syrorio.raz.R;
import com.syrorio.raz.util.DisplayUtils;
import com.syrorio.raz.util.ScreenUtil;

import java.util.ArrayList;

import raz.syrorio.razcommonlib.entity.BookBean;

public class ChapterEndAdapter extends BaseRecyclerAdapter<BookBean> {
    public ChapterEndAdapter(Context context) {
        super(context, R.layout.item_ch_end, new ArrayList<>());
    }

    @Override
    protected void bindItem(BaseViewHolder helper, BookBean item) { }

    /**
     * Sums a fixed height per row: 71 dp for orientation 1, 91.5 dp for any other value, each
     * converted to pixels separately; e.g. two portrait and one landscape book add 71 + 71 + 91.5
     * dp. An empty list gives 0.
     */
    public int computeTotalHeight() {
        int totalHeight = 0;
        for (BookBean item : items) {
            totalHeight += (item.orientation == 1) ? DisplayUtils.dpToPx(71f) : DisplayUtils.dpToPx(91.5f);
        }
        return totalHeight;
    }

    /*判断这些书籍是否能填充整个布局
     * true:可以填充  false:不可以填充
     * */
    public boolean fillsScreen() {
        // True when the summed row height is at least ScreenUtil.screenWidth.
        return ScreenUtil.screenWidth <= computeTotalHeight();
    }


    @Override
    protected void bindItemWithPosition(BaseViewHolder helper, BookBean item, int layoutPosition) {
        // Subject "1" forces the portrait variant even when orientation is not 1.
        if ("1".equals(item.subject) || item.orientation == 1) {
            helper.setVisible(R.id.clPortrait, true);
            helper.setVisible(R.id.clLandscape, false);

            helper.loadImage(R.id.rivPortraitPic, item.pic);
            helper.setVisible(R.id.ivPortraitLock, item.is_locked == 1);
            helper.setVisible(R.id.ivPortraitNew, item.is_new == 1);
            helper.setVisible(R.id.ivPortraitRead, item.is_readed == 1);
        } else {
            helper.setVisible(R.id.clPortrait, false);
            helper.setVisible(R.id.clLandscape, true);

            helper.loadImage(R.id.rivLandscapePic, item.pic);
            helper.setVisible(R.id.ivLandscapeLock, item.is_locked == 1);
            helper.setVisible(R.id.ivLandscapeNew, item.is_new == 1);
            helper.setVisible(R.id.ivLandscapeRead, item.is_readed == 1);
        }

        helper.setText(R.id.tvTitle, item.book_name);
    }
}
