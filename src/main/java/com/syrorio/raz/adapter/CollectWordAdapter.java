/*
 * Shows collected words in sections, grouped either by the day each word was added or by its first
 * letter. setWords and setSortMode copy or reorder the adapter's own word list, build sections in
 * sorted order, and then flatten them into the base adapter's items while recording where each
 * section ends. bindItem uses those end indexes to hide the divider under a section's last word.
 * As the ItemDelegate, getItemId2 maps a flat position to a section index, and
 * onBindHeaderViewHolder uses that index to fill in the section title. Changing the data, sort
 * mode or display flag only updates this state, so rows pick up the change on their next bind.
 */
package com.syrorio.raz.adapter;

import android.content.Context;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syrorio.raz.R;
import com.syrorio.raz.customview.LRecyclerView.view.SwipeMenuView;
import com.syrorio.raz.util.DateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import raz.syrorio.razcommonlib.db.Parts;
import raz.syrorio.razcommonlib.db.WordTransEntity;

public class CollectWordAdapter extends BaseRecyclerAdapter<WordTransEntity> implements ItemDelegate<BaseViewHolder> {

    /**
     * The adapter's own copy of the collected words, sorted in place. items is rebuilt from it on
     * every regroup.
     */
    private List<WordTransEntity> words = new ArrayList<>();

    /**
     * Sections in order of first appearance while walking the sorted words, so they follow the
     * sort order.
     */
    private List<WordSection> sections = new ArrayList<>();

    /**
     * Flat index of the last word in each section, stored as strings. For sections of sizes 2 and
     * 3 this holds "1" and "4".
     */
    private List<String> sectionEndIndexes = new ArrayList<>();

    /**
     * When true, a row shows the word and its meanings. When false, it shows only the word in
     * tvWordStyle.
     */
    private boolean showText;

    /**
     * 0 sorts and groups by add time. Any other value sorts and groups alphabetically.
     */
    private int sortMode;

    private OnWordClickListener listener;

    public CollectWordAdapter(Context context) {
        super(context, R.layout.layout_collect_word_item, new ArrayList<>());
    }

    /**
     * Sorts words, groups them into sections keyed by title, then flattens the sections back into
     * items and records each section's last flat index. The steps must run in this order because
     * the section order comes from the sorted word order.
     */
    private void sortAndGroup() {
        if (this.sortMode == 0) {
            // Ascending add_time, so the oldest words come first.
            Collections.sort(words, (o1, o2) -> Long.compare(o1.add_time, o2.add_time));
        } else {
            // Case-insensitive ordering, done by comparing lowercased names.
            Collections.sort(words, (o1, o2) -> o1.word_name.toLowerCase().compareTo(o2.word_name.toLowerCase()));
        }


        sections.clear();
        for (WordTransEntity word : words) {
            String sectionTitle;
            if (this.sortMode == 0) {
                // Words added on the same calendar day share one section title.
                sectionTitle = DateUtils.formatMillis(word.add_time, "yyyy.MM.dd");
            } else {
                // word_name must be non-empty, because substring(0, 1) is taken.
                sectionTitle = word.word_name.substring(0, 1).toUpperCase();
            }

            // Linear scan by title, so grouping costs words times sections comparisons.
            WordSection sameSection = findSection(sectionTitle);
            if (sameSection == null) {
                WordSection ws = new WordSection();
                ws.title = sectionTitle;
                ws.words = new ArrayList<>();
                ws.words.add(word);

                sections.add(ws);

            } else {
                sameSection.words.add(word);
            }
        }


        // items is rebuilt section by section so flat positions line up with sectionEndIndexes and
        // countItemsUpTo.
        items.clear();
        sectionEndIndexes.clear();
        for (WordSection ws : sections) {
            this.items.addAll(ws.words);
            this.sectionEndIndexes.add(String.valueOf(this.items.size() - 1));
        }
    }

    /**
     * Returns the number of words in sections 0 through sectionIndex inclusive. For sizes 2 and 3,
     * index 0 gives 2 and index 1 gives 5. An index of -1 gives 0.
     */
    private int countItemsUpTo(int sectionIndex) {
        int total = 0;

        for (int i = 0; i <= sectionIndex; i++) {
            total += sections.get(i).words.size();
        }
        return total;
    }

    /**
     * Re-sorts and regroups the words already held, under the new mode.
     */
    public void setSortMode(int sortMode) {
        this.sortMode = sortMode;
        sortAndGroup();
    }

    @Override
    protected void bindItem(BaseViewHolder holder, WordTransEntity item) {
        ((SwipeMenuView) holder.itemView).setIos(false).setLeftSwipe(true);

        ConstraintLayout clWordItem = (ConstraintLayout) holder.findView(R.id.clWordItem);
        TextView tvWord = (TextView) holder.findView(R.id.tvWord);
        TextView tvParaphrase = (TextView) holder.findView(R.id.tvParaphrase);
        TextView tvWordStyle = (TextView) holder.findView(R.id.tvWordStyle);
        View divider = holder.findView(R.id.itemDivider);

        TextView tvDelete = (TextView) holder.findView(R.id.tvDelete);


        if (showText) {
            tvWord.setVisibility(View.VISIBLE);
            tvParaphrase.setVisibility(View.VISIBLE);
            tvWordStyle.setVisibility(View.GONE);

            tvWord.setText(item.word_name);
            tvParaphrase.setText(buildMeaningText(item.parts));

        } else {
            tvWord.setVisibility(View.GONE);
            tvParaphrase.setVisibility(View.GONE);
            tvWordStyle.setVisibility(View.VISIBLE);

            tvWordStyle.setText(item.word_name);
        }

        //判断为分组最后一位，则不显示分割线
        if (this.sectionEndIndexes.contains(String.valueOf(holder.getAdapterPosition() - 1))) {
            // The lookup uses the holder's adapter position minus one as the flat index. With
            // section ends "1" and "4", adapter positions 2 and 5 hide the divider.
            divider.setVisibility(View.GONE);
        } else {
            divider.setVisibility(View.VISIBLE);
        }


        clWordItem.setOnClickListener(v -> {
            if (listener != null) {
                // The position is looked up when the click happens, as the index of the first
                // element in items equal to this word.
                listener.onWordClick(items.indexOf(item), item);
            }
        });

        tvDelete.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDeleteClick(item);
            }
        });

    }

    /**
     * Joins each part's label and meaning, with "; " between entries. Parts ("n.", "apple") and
     * ("v.", "eat") give "n.apple; v.eat". A null list gives "".
     */
    private String buildMeaningText(List<Parts> parts) {
        if (parts == null)
            return "";

        StringBuilder sbPa = new StringBuilder();
        for (int i = 0; i < parts.size(); i++) {
            Parts part = parts.get(i);
            if (i == 0) {
                sbPa.append(part.part).append(part.means);
            } else {
                sbPa.append("; ").append(part.part).append(part.means);
            }
        }
        return sbPa.toString();
    }


    /**
     * Maps a position to a section by comparing it with cumulative counts using <=. For sizes 2
     * and 3 (cumulative 2 and 5), positions 0 to 2 map to section 0 and 3 to 5 map to section 1.
     * Anything above 5 maps to the last section. With no sections, position 0 gives 0 and larger
     * positions give -1.
     */
    @Override
    public long getItemId2(int position) {
        if (position > countItemsUpTo(sections.size() - 1)) {
            return sections.size() - 1;
        } else {
            for (int i = 0; i < sections.size(); i++) {
                if (position <= countItemsUpTo(i)) {
                    return i;
                }
            }
            return 0;
        }

    }

    /**
     * Creates holders for section headers from the section layout, separate from the word rows the
     * base adapter inflates.
     */
    @Override
    public BaseViewHolder createViewHolder(ViewGroup parent) {
        return new BaseViewHolder(context, inflateItemView(R.layout.layout_collect_word_section, parent));
    }

    /**
     * Fills a header with the title of the section that getItemId2 picks for this position.
     */
    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int position) {
        int sectionPosition = (int) getItemId2(position);
        holder.setText(R.id.tvSection, sections.get(sectionPosition).title);
    }

    /**
     * Exact title match. Returns null when no section has this title yet.
     */
    private WordSection findSection(String sectionTitle) {
        for (WordSection section : this.sections) {
            if (section.title.equals(sectionTitle)) {
                return section;
            }
        }
        return null;
    }

    /**
     * One group of words sharing a title, such as a date or an uppercase letter.
     */
    class WordSection {
        private String title;

        private List<WordTransEntity> words;
    }

    /**
     * Copies the given words into the adapter's own list, so sorting never reorders the caller's
     * list.
     */
    public void setWords(List<WordTransEntity> words, int sortMode) {
        this.words.clear();
        this.words.addAll(words);
        this.sortMode = sortMode;
        sortAndGroup();
    }

    public void setShowText(boolean showText) {
        this.showText = showText;
    }


    public void setOnItemClickListener(OnWordClickListener listener) {
        this.listener = listener;
    }

    /**
     * The position passed to onWordClick is the word's index in the flattened items list.
     */
    public interface OnWordClickListener {
        void onWordClick(int position, WordTransEntity word);

        void onDeleteClick(WordTransEntity word);
    }
}
