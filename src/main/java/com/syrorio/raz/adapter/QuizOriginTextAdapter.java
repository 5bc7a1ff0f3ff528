/*
 * Lists the text of a book's pages, each with a page number, starting from an empty list. All
 * binding happens in the position-aware hook, so the plain bindItem is left empty.
 */
package com.syrorio.raz.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.syrorio.raz.R;

import java.util.ArrayList;

import raz.syrorio.razcommonlib.entity.BookPagesEntity;

public class QuizOriginTextAdapter extends BaseRecyclerAdapter<BookPagesEntity> {

    public QuizOriginTextAdapter(Context context) {
        super(context, R.layout.item_quiz_orgin_text,new ArrayList<BookPagesEntity>());

    }

    @Override
    protected void bindItemWithPosition(final BaseViewHolder holder, BookPagesEntity item, int position) {
        TextView tvPageNum=holder.findView(R.id.tvPageNum);
        TextView tvPageText=holder.findView(R.id.tvPageText);
        // The number shown is the adapter position minus one, so position 3 shows 2.
        tvPageNum.setText(String.valueOf(holder.getAdapterPosition()-1));
        // Pages with empty or null content show a fixed message in place of text.
        if (TextUtils.isEmpty(item.page_content)){
            tvPageText.setText("该页为图片，无文本内容");
        }else {
            tvPageText.setText(item.page_content);
        }

    }

    @Override
    protected void bindItem(BaseViewHolder holder, BookPagesEntity item) {

    }


}
