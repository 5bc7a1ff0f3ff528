/*
 * Shows word lists, each with a title and its words, and gives each row's icon a background that
 * cycles through three drawables by position. The adapter starts with an empty list.
 */
package com.syrorio.raz.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrorio.raz.R;

import java.util.ArrayList;

import raz.syrorio.razcommonlib.entity.WordListEntity;

public class WordListAdapter extends BaseRecyclerAdapter<WordListEntity> {

    public WordListAdapter(Context context) {
        super(context, R.layout.item_book_read_result, new ArrayList<>());
    }

    @Override
    protected void bindItem(BaseViewHolder helper, WordListEntity item) {
        int position = helper.getAdapterPosition();
        ImageView imageView = (ImageView) helper.findView(R.id.iv);
        TextView textView = (TextView) helper.findView(R.id.tvTitle);
        TextView tvWords = helper.findView(R.id.tvWords);
        tvWords.setText(item.words);
        textView.setText(item.title);
        // Positions 0, 3 and 6 use the first drawable, 1 and 4 the second, and 2 and 5 the third.
        // A row with no adapter position (-1) gives -1 here, so its background is left unchanged.
        switch (position % 3) {
            case 0:
                imageView.setBackground(context.getResources().getDrawable(R.drawable.round_61b5ff_r2));
                break;
            case 1:
                imageView.setBackground(context.getResources().getDrawable(R.drawable.round_62dab6_r2));
                break;
            case 2:
                imageView.setBackground(context.getResources().getDrawable(R.drawable.round_ffa20b_r2));
                break;
            default:
                break;
        }
    }
}
