/*
 * Binds book entries into a cell that holds two alternative roots, portrait and landscape; the
 * item's orientation picks which root is shown and which title, cover, new flag and read mark are
 * filled. The lock icon follows the current student's activation state from SessionManager, not
 * the book, and every non-null row ends with a reader count line.
 */
package com.syrorio.raz.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import com.syrorio.raz.R;
import com.syrorio.raz.util.ScreenUtil;
import com.syrorio.raz.util.SessionManager;

import java.util.ArrayList;

import raz.syrorio.razcommonlib.entity.BookBean;

/**
 * 描述：热门书籍
 */
public class BookGridAdapter extends BaseRecyclerAdapter<BookBean> {

    public BookGridAdapter(Context context) {
        super(context, R.layout.item_hot_book, new ArrayList<>());
    }

    @Override
    protected void bindItem(BaseViewHolder helper, BookBean item) {
        //设置顶部的间隔
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) helper.findView(R.id.rlBookItem).getLayoutParams();
        // Every cell gets a 20 dp top margin converted to pixels, set before the null check, so
        // even a null item keeps the spacing.
        int margin = ScreenUtil.dp2px(20.0F);
        layoutParams.setMargins(0, margin, 0, 0);

        if(item!=null){
            if(item.orientation == 1) {
                helper.setVisible(R.id.rPortRoot, true);
                helper.setVisible(R.id.rLandRoot, false);
                helper.setText(R.id.textPortTitle, item.book_name);
                helper.loadImage(R.id.imgPortPic, item.pic);
                // With no signed-in student the lock view is left untouched, so a recycled cell
                // keeps the lock state of the book it showed before.
                if (SessionManager.getCurrentStudent() != null) {
                    helper.setVisible(R.id.ivPortLock, SessionManager.getCurrentStudent().is_active==0);    //只有当此课程类型为未激活类型，才显示锁图标
                }
                helper.setVisible(R.id.ivPortNewFlag, item.is_new == 1);
                helper.setVisible(R.id.iv_portbook_readed,item.is_readed==1);
            } else {
                helper.loadImage(R.id.imgLandPic, item.pic);
                helper.setVisible(R.id.rPortRoot, false);
                helper.setVisible(R.id.rLandRoot, true);
                helper.setText(R.id.textLandTitle, item.book_name);
                if (SessionManager.getCurrentStudent() != null) {
                    helper.setVisible(R.id.ivLandLock, SessionManager.getCurrentStudent().is_active==0);
                }
                helper.setVisible(R.id.ivLandNewFlag, item.is_new == 1);
                helper.setVisible(R.id.iv_landbook_readed,item.is_readed==1);
            }
            helper.setText(R.id.tvSeenNum,item.read_times+"人在读");
        }
    }
}
