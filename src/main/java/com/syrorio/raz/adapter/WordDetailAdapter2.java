/*
 * Shows a word's details as a list with two row types: a meaning row with the word, American
 * phonetic and parts of speech, and example rows with the book title, example number and the
 * sentence with the word in red. The constructor maps each type to its layout. bindItem branches
 * on item type and casts getData to match, and clicks on an example's book area go to the listener
 * with the holder's adapter position.
 */
package com.syrorio.raz.adapter;

import android.content.Context;
import android.graphics.Color;
import androidx.core.widget.TextViewCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.syrorio.raz.R;
import com.syrorio.raz.ui.bean.WordDetailItem;
import com.syrorio.raz.util.TextFormatter;

import java.util.ArrayList;
import java.util.List;

import raz.syrorio.razcommonlib.db.Parts;
import raz.syrorio.razcommonlib.entity.WordBookEntity;
import raz.syrorio.razcommonlib.entity.WordMeansEntity;

public class WordDetailAdapter2 extends MultipleItemAdapter<WordDetailItem> {

    private OnItemClickListener listener;

    public WordDetailAdapter2(Context context) {
        super(context, new ArrayList<>());

        // Every item type bindItem may receive needs a layout registered here.
        putLayoutRes(WordDetailItem.WORD_MEAN, R.layout.layout_word_mean);
        putLayoutRes(WordDetailItem.WORD_SENTENCE, R.layout.item_word_sentence);
    }

    @Override
    protected void bindItem(BaseViewHolder holder, WordDetailItem item) {

        // Any type other than WORD_MEAN is treated as an example row and cast to WordBookEntity.
        if (item.getItemType() == WordDetailItem.WORD_MEAN) {
            WordMeansEntity data = (WordMeansEntity) item.getData();
            TextView word = holder.findView(R.id.tvWord);
            TextView word_name = holder.findView(R.id.tvNAmE);
            TextView word_mean = holder.findView(R.id.tvMean);

            if (!TextUtils.isEmpty(data.ph_am)) {
                word_name.setText(TextUtils.concat("[", data.ph_am, "]"));
                word_name.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the phonetic's space so the layout doesn't shift when it is
                // missing.
                word_name.setVisibility(View.INVISIBLE);
            }

            StringBuilder builder = new StringBuilder();
            List<Parts> parts = data.parts;
            if (parts != null) {
                // Each part is written straight before its meaning, one line per part, e.g. part
                // "n." with means "book" gives "n.book" plus a newline.
                for (Parts p : parts) {
                    builder.append(p.part);
                    builder.append(p.means);
                    builder.append("\n");
                }
                word_mean.setText(builder.toString());
            }

            word.setText(data.word);
            // Auto-sizes the word between 12 and 41 in steps of 1; unit 2 is scaled pixels (sp).
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(word, 12, 41, 1, 2);
        } else {
            WordBookEntity data = (WordBookEntity) item.getData();
            // Null data leaves the row as it was last bound.
            if (data != null) {
                TextView book_name = holder.findView(R.id.tvBookName);
                TextView position = holder.findView(R.id.tvPosition);
                TextView sentence = holder.findView(R.id.tvSentence);

                holder.setOnClickListener(R.id.clBook, (v) -> {
                    if (this.listener != null)
                        this.listener.onItemClick(v, holder.getAdapterPosition());
                });
                book_name.setText(TextUtils.concat("《", data.book_name, "》"));
                // The example number is the adapter position, e.g. with the meaning row at
                // position 0 the first example shows 例句1:.
                position.setText(TextUtils.concat("例句", holder.getAdapterPosition()+":"));

                List<String> words = new ArrayList<>();
                words.add(data.word);
                // The word alone is passed as the keyword list to be marked red in the example
                // sentence.
                sentence.setText(TextFormatter.highlightKeywords(words, data.example, Color.RED));
            }
        }
    }

    @Override
    protected void bindItemWithPayloads(BaseViewHolder holder, WordDetailItem item, List<Object> payloads) {

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
