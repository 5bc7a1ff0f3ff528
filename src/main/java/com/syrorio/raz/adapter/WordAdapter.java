/*
 * Lists words with their part-of-speech meanings and a favorite button whose checked state comes
 * from the local store by word name. Clicks on that button go to a single FavoriteListener, which
 * receives the view, the button's checked state and the word.
 */
package com.syrorio.raz.adapter;

import android.content.Context;
import android.view.View;

import com.sackcentury.shinebuttonlib.ShineButton;
import com.syrorio.raz.R;
import com.syrorio.raz.data.LocalStore;

import java.util.ArrayList;
import java.util.List;

import raz.syrorio.razcommonlib.db.Parts;
import raz.syrorio.razcommonlib.db.WordTransEntity;

/**
 * 单词列表
 */

public class WordAdapter extends BaseRecyclerAdapter<WordTransEntity> {
    private FavoriteListener favoriteListener;
    private LocalStore favoriteStore;

    public WordAdapter(Context mContext, LocalStore favoriteStore) {
        super(mContext, R.layout.item_book_words, new ArrayList<>());
        this.favoriteStore = favoriteStore;
    }

    /**
     * Null parts give an empty string; entries are joined with "； ", e.g. parts n./书 and v./预订
     * give "n.书； v.预订".
     */
    private String formatParts(List<Parts> parts) {
        if (parts == null) return "";

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < parts.size(); i++) {
            Parts part = parts.get(i);
            if (i == 0) {
                sb.append(part.part);
                sb.append(part.means);
            } else {
                sb.append("；");
                sb.append(" ");
                sb.append(part.part);
                sb.append(part.means);
            }
        }
        return sb.toString();
    }

    @Override
    protected void bindItem(BaseViewHolder holder, WordTransEntity item) {
        ShineButton shineButton = (ShineButton) holder.findView(R.id.sbFavorite);
        holder.setText(R.id.tvWord, item.word_name);
        holder.setText(R.id.tvTrans, formatParts(item.parts));
        // State is read from the store on every bind, so a recycled button never keeps another
        // word's state.
        shineButton.setChecked(favoriteStore.hasWordTrans(item.word_name));

        holder.setOnClickListener(R.id.sbFavorite, v -> {
            if (favoriteListener != null) {
                favoriteListener.onFavoriteClick(v, shineButton.isChecked(), item);
            }
        });
    }

    public interface FavoriteListener {
        void onFavoriteClick(View v, boolean isChecked, WordTransEntity item);
    }

    /**
     * Sets the listener for favorite button clicks; with none set, clicks are not reported.
     */
    public void setOnItemClickListener(FavoriteListener favoriteListener) {
        this.favoriteListener = favoriteListener;
    }
}
