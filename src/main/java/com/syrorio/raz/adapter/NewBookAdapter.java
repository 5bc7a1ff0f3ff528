/*
 * Binds new-book rows, showing either the portrait or the landscape cover block by orientation,
 * with lock, new and read flags, level, name and theme text.
 */
package com.syrorio.raz.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.syrorio.raz.R;

import java.util.ArrayList;

import raz.syrorio.razcommonlib.entity.BookBean;

public class NewBookAdapter extends BaseRecyclerAdapter<BookBean> {
    public NewBookAdapter(Context context) {
        super(context, R.layout.item_new_book, new ArrayList<>());
    }

    @Override
    protected void bindItem(BaseViewHolder holder, BookBean item) {
        // Only orientation 1 uses the portrait views; every other value uses the landscape block,
        // and the unused block is hidden.
        if (item.orientation == 1) {
            holder.setVisible(R.id.rPortRoot, true);
            holder.setVisible(R.id.rLandRoot, false);
            holder.loadImage(R.id.imgPortPic, item.pic);
            holder.setVisible(R.id.ivPortLock, item.is_locked == 1);
            // The new flag is shown on every row of this list.
            holder.setVisible(R.id.ivPortNewFlag, true);
            holder.setVisible(R.id.iv_portbook_readed, item.is_readed==1);
        } else {
            holder.setVisible(R.id.rPortRoot, false);
            holder.setVisible(R.id.rLandRoot, true);
            holder.loadImage(R.id.imgLandPic, item.pic);
            holder.setVisible(R.id.ivLandLock, item.is_locked == 1);
            holder.setVisible(R.id.ivLandNewFlag, true);
            holder.setVisible(R.id.iv_landbook_readed, item.is_readed==1);
        }
        holder.setText(R.id.tvCat, "级别 " + item.cat_name);
        holder.setText(R.id.tvBookName, item.book_name);
        // An empty or null theme shows the text "暂无" after the type label.
        if(TextUtils.isEmpty(item.theme)){
            holder.setText(R.id.tvWordCount, "类型：暂无" );
        }else {
            holder.setText(R.id.tvWordCount, "类型：" + item.theme );
        }
        // The divider is hidden only when the adapter position equals items.size(), and shown for
        // every other position.
        if (holder.getAdapterPosition() == items.size()) {
            holder.setVisible(R.id.itemDivider,false);
        }else{
            holder.setVisible(R.id.itemDivider,true);
        }
    }


}
