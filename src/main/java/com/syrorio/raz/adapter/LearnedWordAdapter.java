/*
 * Shows learned words as a list with optional section headers. updateItems copies the raw list,
 * and sortAndGroup then rebuilds sections, the flat items list the base adapter binds, and
 * sectionKeys, which holds the last index of each section. Header callbacks map a position to its
 * section through sectionEnd's running totals. bindItem uses sectionKeys to hide the divider under
 * the last word of a section. Sort type 0 keeps the incoming order in one section with an empty
 * title; any other value sorts case-insensitively and groups by the upper-cased first letter.
 */
package com.syrorio.raz.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syrorio.raz.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import raz.syrorio.razcommonlib.entity.LearnedWordEntity;

/**
 * 已学词列表（课标词 / 拓展词 / 发音需加强），按字母排序时按首字母分组
 */
public class LearnedWordAdapter extends BaseRecyclerAdapter<LearnedWordEntity> implements ItemDelegate<BaseViewHolder> {
    /**
     * Unsorted copy of the last data given to updateItems, kept so that changing the sort type can
     * regroup from the original order.
     */
    private List<LearnedWordEntity> words = new ArrayList<>();

    private List<Section> sections = new ArrayList<>();
    /**
     * Index of the last item of each section, stored as a string; for example "1" and "2" for
     * sections [ant, apple] and [Bee].
     */
    private List<String> sectionKeys = new ArrayList<>();

    class Section {
        private String title;
        private List<LearnedWordEntity> items;
    }

    private boolean showParaphrase;
    private int sortType;

    public LearnedWordAdapter(Context context) {
        super(context, R.layout.item_learned_word, new ArrayList<>());
    }

    /**
     * This regroups the data but does not call notifyDataSetChanged, so the caller must refresh
     * the list itself.
     */
    public void setSortType(int sortType) {
        this.sortType = sortType;
        sortAndGroup();
    }

    @Override
    protected void bindItem(BaseViewHolder itemHolder, LearnedWordEntity item) {
        TextView tvWord = itemHolder.findView(R.id.tvWord);
        TextView tvStyleWord = itemHolder.findView(R.id.tvWordStyle);
        View divider = itemHolder.findView(R.id.itemDivider);

        // Paraphrase mode shows the plain text view, otherwise the styled one; only one of the two
        // is visible at a time.
        if (showParaphrase) {
            tvWord.setVisibility(View.VISIBLE);
            tvStyleWord.setVisibility(View.GONE);
            tvWord.setText(item.getWord());
        } else {
            tvWord.setVisibility(View.GONE);
            tvStyleWord.setVisibility(View.VISIBLE);
            tvStyleWord.setText(item.getWord());
        }

        // The holder position is reduced by one before it is compared with the indices in
        // sectionKeys. If the result is the last index of a section, the divider is hidden so no
        // line appears before the next header.
        int adapterPosition = itemHolder.getAdapterPosition() - 1;
        if (sectionKeys.contains(String.valueOf(adapterPosition))) {
            divider.setVisibility(View.GONE);
        } else {
            divider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Maps a position to a section index using cumulative section sizes. For sizes 3 and 2,
     * sectionEnd gives 3 and 5, so positions 0 to 3 return 0, 4 and 5 return 1, and anything above
     * 5 returns 1 through the first check.
     */
    @Override
    public long getItemId2(int position) {
        // With no sections, sectionEnd(-1) is 0, so any positive position returns -1 here.
        if (position > sectionEnd(sections.size() - 1))
            return sections.size() - 1;

        for (int i = 0; i < sections.size(); i++) {
            if (position <= sectionEnd(i)) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public BaseViewHolder createViewHolder(ViewGroup parent) {
        return new BaseViewHolder(context, inflateItemView(R.layout.layout_collect_word_section, parent));
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int position) {
        // The header title comes from the section that getItemId2 picks for this position.
        holder.setText(R.id.tvSection, sections.get((int) getItemId2(position)).title);
    }

    //返回某区域的终点索引
    private int sectionEnd(int sectionIndex) {
        int start = 0;
        for (int i = 0; i <= sectionIndex; i++) {
            start += sections.get(i).items.size();
        }
        return start;
    }

    private void sortAndGroup() {
        List<LearnedWordEntity> sorted = new ArrayList<>(words);
        //按字母分组；按学习时间时保持接口返回的顺序（已学词没有时间字段），不分组
        if (sortType != 0) {
            // Lower-cased comparison, so "apple" sorts before "Bee".
            Collections.sort(sorted, (o1, o2) -> o1.getWord().toLowerCase().compareTo(o2.getWord().toLowerCase()));
        }

        sections.clear();
        for (LearnedWordEntity word : sorted) {
            // An empty title for sort type 0 puts every word in the same single section.
            String title = sortType == 0 ? "" : word.getWord().substring(0, 1).toUpperCase();

            // Linear search by title. Because the list is sorted, equal initials are adjacent, and
            // each initial ends up in exactly one section.
            Section section = findSection(title);
            if (section == null) {
                section = new Section();
                section.title = title;
                section.items = new ArrayList<>();
                section.items.add(word);

                sections.add(section);
            } else {
                section.items.add(word);
            }
        }

        // items and sectionKeys are rebuilt together; for example [ant, apple, Bee] gives
        // sectionKeys ["1","2"].
        items.clear();
        sectionKeys.clear();
        for (Section section : sections) {
            items.addAll(section.items);
            sectionKeys.add(String.valueOf(items.size() - 1));
        }
    }

    private Section findSection(String title) {
        for (Section section : sections) {
            if (section.title.equals(title))
                return section;
        }
        return null;
    }

    public void updateItems(List<LearnedWordEntity> data, int sortType) {
        words.clear();
        words.addAll(data);

        this.sortType = sortType;
        sortAndGroup();
        notifyDataSetChanged();
    }

    /**
     * Only stores the flag; rows pick it up the next time they are bound.
     */
    public void setShowParaphrase(boolean showParaphrase) {
        this.showParaphrase = showParaphrase;
    }
}
