/*
 * Binds Chinese book cover entities to library rows, setting name and description as text and then
 * loading the background and cover pictures through ImageUtils. The list starts empty and is
 * filled later through the base adapter.
 */
package com.syrorio.raz.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.syrorio.raz.R;
import com.syrorio.raz.util.ImageUtils;

import java.util.ArrayList;

import raz.syrorio.razcommonlib.entity.BookCHCoverEntity;

/**
 * 书库图书封面适配器
 */

public class BookCoverAdapter extends BaseRecyclerAdapter<BookCHCoverEntity> {
    public BookCoverAdapter(Context mContext) {
        super(mContext, R.layout.item_book_home_ch, new ArrayList<>());
    }

    @Override
    protected void bindItem(BaseViewHolder holder, BookCHCoverEntity item) {
        holder.setText(R.id.tvTitle, item.name);
        holder.setText(R.id.tvDes, item.desc);
        ImageView ivBG = (ImageView) holder.findView(R.id.ivBG);
        ImageView ivCover = (ImageView) holder.findView(R.id.ivCover);
        // Each picture has its own fallback resource, so a missing background and a missing cover
        // show different images.
        ImageUtils.loadImageOptionalCrop(context, item.background, ivBG, R.mipmap.bg_book_level, false);
        ImageUtils.loadImageOptionalCrop(context, item.pic, ivCover, R.mipmap.default_img, false);
    }
}
