/*
 * Shows books from a list that starts empty, each in a portrait or landscape card with title,
 * cover, and lock, new and read markers, plus a name and category line shared by both layouts.
 */
package com.syrorio.raz.adapter;

import android.content.Context;

import com.syrorio.raz.R;

import java.util.ArrayList;

import raz.syrorio.razcommonlib.entity.BookBean;

public class SubjectBookAdapter extends BaseRecyclerAdapter<BookBean> {
    public SubjectBookAdapter(Context context) {
        super(context, R.layout.item_subject_book, new ArrayList<BookBean>());
    }

    @Override
    protected void bindItem(BaseViewHolder helper, BookBean book) {
        // Null items are skipped, so a recycled holder keeps whatever it showed before.
        if (book == null) return;
        // Orientation 1 selects the portrait card. Any other value, including 0, falls through to
        // the landscape card.
        if (book.orientation == 1) {
            helper.setVisible(R.id.rPortRoot, true);
            helper.setVisible(R.id.rLandRoot, false);
            helper.setText(R.id.textPortTitle, book.book_name);
            helper.loadImage(R.id.imgPortPic, book.pic);
            helper.setVisible(R.id.ivPortLock, book.is_locked == 1);
            helper.setVisible(R.id.ivPortNewFlag, book.is_new == 1);
            helper.setVisible(R.id.iv_portbook_readed, book.is_readed == 1);
        } else {
            helper.setVisible(R.id.rPortRoot, false);
            helper.setVisible(R.id.rLandRoot, true);
            helper.setText(R.id.textLandTitle, book.book_name);
            helper.loadImage(R.id.imgLandPic, book.pic);
            helper.setVisible(R.id.ivLandLock, book.is_locked == 1);
            helper.setVisible(R.id.ivLandNewFlag, book.is_new == 1);
            helper.setVisible(R.id.iv_landbook_readed, book.is_readed == 1);
        }
        helper.setText(R.id.tvBookName, book.book_name);
        // For example, theme "Animals" shows "类别：Animals".
        helper.setText(R.id.tvLevel, "类别：" + book.theme);
    }
}
