/*
 * Binds the answer options of a word practice question and styles them by the stored selected
 * position: the selected row is marked correct or wrong, and every other row stays neutral with
 * its icon hidden.
 */
package com.syrorio.raz.adapter;

import android.content.Context;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrorio.raz.R;

import java.util.ArrayList;

import raz.syrorio.razcommonlib.entity.WordPractiseEntity;

public class WordOptionAdapter extends BaseRecyclerAdapter<WordPractiseEntity.QuestionOption> {
    /**
     * -1 means no option is selected, so every row is drawn neutral.
     */
    private int selectedPosition = -1;

    public WordOptionAdapter(Context context) {
        super(context, R.layout.layout_word_practise_option_item, new ArrayList<>());
    }

    /**
     * Only stores the index; rows change style only when they are bound again, so the caller must
     * trigger a refresh.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected void bindItem(BaseViewHolder holder, WordPractiseEntity.QuestionOption option) {
        ConstraintLayout clRoot = (ConstraintLayout) holder.findView(R.id.clRoot);
        TextView tvTitle = (TextView) holder.findView(R.id.tvQuestionOption);
        ImageView ivCorrectError = (ImageView) holder.findView(R.id.ivCorrectError);
        int currentPosition = holder.getAdapterPosition();
        // Only the selected row reveals a result. If a wrong option is chosen, the correct option
        // keeps the neutral style, and a title must not be null because it is trimmed.
        if (currentPosition == selectedPosition) {
            if (option.isAnswer) {
                clRoot.setBackgroundResource(R.drawable.round_stroke_94dfc6_bg_f0fff6_r7);
                tvTitle.setTextColor(0xFF37BD8C);
                tvTitle.setText(option.title.trim());
                ivCorrectError.setVisibility(View.VISIBLE);
                ivCorrectError.setImageResource(R.drawable.icon_option_correct);

            } else {
                clRoot.setBackgroundResource(R.drawable.round_stroke_ffb9b9_bg_fff5f0_r7);
                tvTitle.setTextColor(0xFFEF3E3E);
                tvTitle.setText(option.title.trim());
                ivCorrectError.setVisibility(View.VISIBLE);
                ivCorrectError.setImageResource(R.drawable.icon_option_error);
            }

        } else {
            clRoot.setBackgroundResource(R.drawable.round_stroke_e5e8f0_bg_ffffff_r7);
            tvTitle.setTextColor(0xFF666666);
            tvTitle.setText(option.title.trim());
            ivCorrectError.setVisibility(View.GONE);
        }

    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only delegates, so rows are created exactly as in the base adapter.
        return super.onCreateViewHolder(parent, viewType);
    }
}
