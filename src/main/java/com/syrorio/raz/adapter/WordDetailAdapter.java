/*
 * Shows one tall page per dictionary word through an ArrayAdapter, reusing inflated views through
 * a tagged ViewHolder. Each bind fills the word, its American and British phonetics, and a nested,
 * frozen RecyclerView of its part-of-speech meanings. It then sets up either a remove button or a
 * favourite toggle. Taps go back through OnWordActionListener with the item position, and the
 * favourite's first state comes from LocalStore.
 */
package com.syrorio.raz.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sackcentury.shinebuttonlib.ShineButton;
import com.syrorio.raz.R;
import com.syrorio.raz.customview.EdgeSpaceItemDecoration;
import com.syrorio.raz.data.LocalStore;
import com.syrorio.raz.util.ScreenUtil;

import java.util.List;

import raz.syrorio.razcommonlib.db.WordTransEntity;

public class WordDetailAdapter extends ArrayAdapter<WordTransEntity> {
    /**
     * When true, rows offer removal; when false, they offer the favourite toggle backed by
     * wordStore.
     */
    private boolean editable;
    private LocalStore wordStore;
    private OnWordActionListener listener;


    public interface OnWordActionListener{
        void onRemove(int position);
        void onFavoriteChanged(int position, boolean isFavorite);
    }


    public WordDetailAdapter(@NonNull Context context, @NonNull List<WordTransEntity> entityList,boolean editable, LocalStore wordStore, OnWordActionListener listener) {
        super(context, R.layout.item_dictionary_word_detail,entityList);

        this.editable = editable;
        this.wordStore = wordStore;
        this.listener = listener;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_dictionary_word_detail, parent, false);

            ViewGroup.LayoutParams layoutParams = convertView.getLayoutParams();
            // Sizing happens only on inflation, and it makes each row the screen height minus the
            // status bar and 190 dp.
            layoutParams.height =
                    ScreenUtil.screenHeight - ScreenUtil.getStatusBarHeight(getContext()) - ScreenUtil.dp2px(190.0F);

            viewHolder = new ViewHolder(convertView);
            // Added only when the view is first created, so reused views do not stack extra
            // decorations.
            viewHolder.translationList.addItemDecoration(new EdgeSpaceItemDecoration(ScreenUtil.dp2px(5.0F)));
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        WordTransEntity entity = getItem(position);

        // 翻译列表
        viewHolder.translationList.setLayoutManager(new LinearLayoutManager(getContext()));
        // A fresh layout manager and translation adapter are made on every bind, so the nested
        // list shows the current word's parts.
        WordTranslateAdapter adapter = new WordTranslateAdapter(getContext(), entity.parts);
        viewHolder.translationList.setAdapter(adapter);

        // Frozen after the adapter is set, so the nested list does not scroll or lay itself out
        // again on its own.
        viewHolder.translationList.setLayoutFrozen(true);

        // 单词
        viewHolder.wordText.getPaint().setFakeBoldText(true);
        viewHolder.wordText.setText(entity.word_name);

        // 音标
        viewHolder.usPhonetic.setText("");
        // Both fields are cleared first because reused views may still hold the previous word's
        // phonetics.
        viewHolder.ukPhonetic.setText("");
        if (!TextUtils.isEmpty(entity.ph_am)) {
            viewHolder.usPhonetic.setText(TextUtils.concat("美/", entity.ph_am, "/"));
            if (!TextUtils.isEmpty(entity.ph_en)) {
                viewHolder.ukPhonetic.setText(TextUtils.concat("英/", entity.ph_en, "/"));
            }
        }else if (!TextUtils.isEmpty(entity.ph_en)) {
            viewHolder.usPhonetic.setText(TextUtils.concat("英/", entity.ph_en, "/"));
        }

        // 删除/收藏
        if (editable) {
            // The lambda captures the position of this bind, and that is the value onRemove
            // receives.
            viewHolder.removeButton.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onRemove(position);
                }
            });
        } else {
            viewHolder.removeButton.setVisibility(View.GONE);
            viewHolder.favoriteButton.setVisibility(View.VISIBLE);
            // The first state comes from whether the store has the word by word_name; the click
            // then reports the button's checked state at that moment.
            viewHolder.favoriteButton.setChecked(wordStore.hasWordTrans(entity.word_name));
            ViewHolder holder = viewHolder;
            viewHolder.favoriteButton.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onFavoriteChanged(position, holder.favoriteButton.isChecked());
                }
            });
        }

        return convertView;
    }


    public static class ViewHolder {
        public TextView wordText;
        public ImageView removeButton;
        public ShineButton favoriteButton;
        public TextView usPhonetic;
        public TextView ukPhonetic;
        public RecyclerView translationList;

        public ViewHolder(View view) {
            wordText = view.findViewById(R.id.tvWord);
            removeButton = view.findViewById(R.id.ivRemove);
            favoriteButton = view.findViewById(R.id.sbFavorite);
            usPhonetic = view.findViewById(R.id.tvNAmE);
            ukPhonetic = view.findViewById(R.id.tvBrE);
            translationList = view.findViewById(R.id.translateContainer);
        }
    }

}
