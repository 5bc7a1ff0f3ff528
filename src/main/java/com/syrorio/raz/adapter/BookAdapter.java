/*
 * Binds BookBean items as book cards, choosing one of two layouts by the mode string given at
 * construction. Mode "3" binds the detail view with name, level, word count, theme and summary;
 * any other mode binds the cover card with only the book name. Both bindings show either the
 * portrait or the landscape cover block by orientation and set its lock, new and read markers from
 * 0/1 flags.
 */
package com.syrorio.raz.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.syrorio.raz.R;

import java.util.ArrayList;

import raz.syrorio.razcommonlib.entity.BookBean;

public class BookAdapter extends BaseRecyclerAdapter<BookBean> {

    /**
     * Fixed for the adapter's life; only the exact string "3" selects the detail binding.
     */
    private String mode;

    public BookAdapter(Context context, int layoutResId, String mode) {
        super(context, layoutResId, new ArrayList<BookBean>());
        this.mode = mode;
    }

    @Override
    protected void bindItem(BaseViewHolder holder, BookBean item) {
        if (item == null) {
            return;
        }

        if ("3".equals(mode)) {
            bindDetail(holder, item);
        } else {
            bindCoverCard(holder, item);
        }
    }

    private void bindCoverCard(BaseViewHolder holder, BookBean item) {
        // orientation 1 shows the portrait block; every other value, including 0, shows the
        // landscape block.
        if (item.orientation == 1) {//竖屏
            holder.setVisible(R.id.rPortRoot, true);
            holder.setVisible(R.id.rLandRoot, false);
            // Each marker is visible only when its flag equals exactly 1.
            holder.setVisible(R.id.ivPortLock, item.is_locked == 1);
            holder.loadImage(R.id.imgPortPic, item.pic);
            holder.setVisible(R.id.ivPortNewFlag, item.is_new == 1);
            holder.setVisible(R.id.iv_portbook_readed, item.is_readed == 1);
        } else {
            holder.setVisible(R.id.rPortRoot, false);
            holder.setVisible(R.id.rLandRoot, true);

            holder.setVisible(R.id.ivLandLock, item.is_locked == 1);
            holder.loadImage(R.id.imgLandPic, item.pic);
            holder.setVisible(R.id.ivLandNewFlag, item.is_new == 1);
            holder.setVisible(R.id.iv_landbook_readed, item.is_readed == 1);
        }
        // The cover card takes its title from book_name, while the detail binding uses name.
        holder.setText(R.id.tvBookName, item.book_name);
    }

    private void bindDetail(BaseViewHolder holder, BookBean item) {
        if (item.orientation == 1) {//竖屏
            holder.setVisible(R.id.rPortRoot, true);
            holder.setVisible(R.id.rLandRoot, false);
            holder.setVisible(R.id.ivPortLock, item.is_locked == 1);
            holder.loadImage(R.id.imgPortPic, item.pic);
            holder.setVisible(R.id.ivPortNewFlag, item.is_new == 1);
            holder.setVisible(R.id.iv_portbook_readed, item.is_readed == 1);
        } else {
            holder.setVisible(R.id.rPortRoot, false);
            holder.setVisible(R.id.rLandRoot, true);

            holder.setVisible(R.id.ivLandLock, item.is_locked == 1);
            holder.loadImage(R.id.imgLandPic, item.pic);
            holder.setVisible(R.id.ivLandNewFlag, item.is_new == 1);
            holder.setVisible(R.id.iv_landbook_readed, item.is_readed == 1);
        }
        TextView textView = (TextView) holder.findView(R.id.tvBookName);
        // The name may carry HTML markup, so it is rendered through Html.fromHtml; an empty name
        // leaves the title untouched here.
        if (!TextUtils.isEmpty(item.name)) {
            textView.setText(Html.fromHtml(item.name));
        }
        // The cat_name is appended directly after the level label, with no separator.
        holder.setText(R.id.tvLevel, TextUtils.concat("级别" + item.cat_name));
        holder.setText(R.id.tvBookWords, "词汇量：" + item.words_num);
        holder.setText(R.id.tvBookTopic, item.theme);

        TextView tvBookContent = (TextView) holder.findView(R.id.tvBookContent);
        if (!TextUtils.isEmpty(item.brief_des)) {
            tvBookContent.setText(Html.fromHtml(item.brief_des));
        } else {
            tvBookContent.setText("");
        }
    }
}
