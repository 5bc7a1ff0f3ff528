/*
 * Shows selectable problem entries with a radio icon, each checked when its isCheck flag is set or
 * it has error_words text. Binding writes back to the entity: an entry with error_words gets
 * isCheck set to true, and hasAnySelected reports whether any entry is checked under the same
 * rule. Taps on the detail text are passed by position to the listener given at construction.
 */
package com.syrorio.raz.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.widget.TextView;

import com.syrorio.raz.R;

import java.util.List;

import raz.syrorio.razcommonlib.entity.QuestionEntity;

public class QuestionAdapter extends BaseRecyclerAdapter<QuestionEntity> {

    /**
     * Called without a null check on each tap, so it must be non-null.
     */
    QuestionClickListener listener;

    public QuestionAdapter(Context context, List<QuestionEntity> list, QuestionClickListener listener) {
        super(context, R.layout.item_dialog_questions, list);
        this.listener = listener;
    }

    /**
     * Stops at the first entry that is checked or has error_words; an empty list gives false.
     */
    public boolean hasAnySelected() {
        boolean isContain = false;
        for (int i = 0; i < getItems().size(); i++) {
            if (getItems().get(i).isCheck || !TextUtils.isEmpty(getItems().get(i).error_words)) {
                isContain = true;
                break;
            }
        }
        return isContain;
    }

    @Override
    protected void bindItem(@NonNull BaseViewHolder holder, @NonNull QuestionEntity item) {
        holder.setText(R.id.checkboxQuestion, item.error_name);
        TextView tv = (TextView) holder.findView(R.id.checkboxQuestion);
        if (item.isCheck || !TextUtils.isEmpty(item.error_words)) {
            tv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.radio_button_checked, 0, 0, 0);
        } else {
            tv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.radio_button_unchecked, 0, 0, 0);
        }
        if (!TextUtils.isEmpty(item.error_words)) {
            holder.setText(R.id.tvContent, item.error_words);
            holder.setVisible(R.id.tvContent, true);
            // The entity is marked checked during binding, so an entry with error_words stays
            // checked even after error_words is later cleared.
            item.isCheck = true;
        } else {
            holder.setVisible(R.id.tvContent, false);
        }
        // Only tvContent reacts to taps, and it is visible only when error_words is present; the
        // position is read at click time so it reflects moves since binding.
        holder.setOnClickListener(R.id.tvContent, (v) -> {
            listener.onItemClick(holder.getAdapterPosition());
        });
    }

    public interface QuestionClickListener {
        void onItemClick(int position);
    }
}
