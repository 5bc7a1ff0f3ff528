/*
 * Lists practised words grouped into titled sections, either by creation date (newest first) or by
 * first letter. It also answers section lookups for headers through ItemDelegate. setData and
 * setSortMode sort the words and build sections in order of first appearance. They then flatten
 * the sections into items and record each section's last flat index in sectionKeys. Headers find
 * their section through getItemId2, and bindItem hides the divider on each section's last row.
 * None of the setters calls notifyDataSetChanged.
 */
package com.syrorio.raz.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syrorio.raz.R;
import com.syrorio.raz.util.DateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import raz.syrorio.razcommonlib.entity.WordPractiseEntity;

public class ErrorWordAdapter extends BaseRecyclerAdapter<WordPractiseEntity> implements ItemDelegate<BaseViewHolder> {
    /**
     * Unsorted source copy; items holds the flattened display order rebuilt from it.
     */
    private List<WordPractiseEntity> words = new ArrayList<>();

    private List<Section> sections = new ArrayList<>();
    /**
     * Last flat index of each section as a string, e.g. sections of sizes 3 and 2 give "2" and
     * "4".
     */
    private List<String> sectionKeys = new ArrayList<>();

    class Section {
        private String title;
        private List<WordPractiseEntity> items;
    }

    private boolean showParaphrase;
    /**
     * 0 sorts and groups by date; any other value sorts and groups alphabetically.
     */
    private int sortMode;

    public ErrorWordAdapter(Context context) {
        super(context, R.layout.layout_error_word_item, new ArrayList<>());
    }

    public void setSortMode(int sortMode) {
        this.sortMode = sortMode;
        sortAndGroup();
    }

    @Override
    protected void bindItem(BaseViewHolder itemHolder, WordPractiseEntity item) {
        TextView tvWord = itemHolder.findView(R.id.tvWord);
        TextView tvParaphrase = itemHolder.findView(R.id.tvParaphrase);
        TextView tvStyleWord = itemHolder.findView(R.id.tvWordStyle);
        View divider = itemHolder.findView(R.id.itemDivider);

        if (showParaphrase) {
            tvWord.setVisibility(View.VISIBLE);
            tvParaphrase.setVisibility(View.VISIBLE);
            tvStyleWord.setVisibility(View.GONE);

            tvWord.setText(item.word);
            tvParaphrase.setText(item.paraphrase);
        } else {
            tvWord.setVisibility(View.GONE);
            tvParaphrase.setVisibility(View.GONE);
            tvStyleWord.setVisibility(View.VISIBLE);
            tvStyleWord.setText(item.word);
        }

        // The holder position is shifted down by one to get the flat item index. When that index
        // ends a section, the divider is hidden so no line sits above the next header.
        int adapterPosition = itemHolder.getAdapterPosition() - 1;
        if (sectionKeys.contains(String.valueOf(adapterPosition))) {
            divider.setVisibility(View.GONE);
        } else {
            divider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public long getItemId2(int position) {
        // Maps a position to a section index by comparing it with cumulative section sizes. For
        // sizes 3 and 2, positions up to 3 give 0, 4 and 5 give 1, and anything above 5 gives the
        // last section.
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
        //按时间排序
        if (sortMode == 0) {

            // Later createTime sorts first; the difference in seconds is narrowed to int for the
            // comparator.
            Collections.sort(words, (o1, o2) -> {
                long s2 = DateUtils.parseToSeconds(o2.createTime, "yyyy-MM-dd HH:mm:ss");
                long s1 = DateUtils.parseToSeconds(o1.createTime, "yyyy-MM-dd HH:mm:ss");
                return (int) (s2 - s1);
            });

        } else {//按字母分组
            Collections.sort(words, (o1, o2) -> {
                // Lower-casing makes the order case-insensitive.
                String word1 = o1.word.toLowerCase();
                String word2 = o2.word.toLowerCase();
                return word1.compareTo(word2);
            });
        }

        // Because words are already sorted, sections are created in sorted order and each keeps
        // its words sorted.
        sections.clear();
        //装入集合
        for (WordPractiseEntity word : words) {
            String title = "";
            if (sortMode == 0) {//按时间排序
                // Date titles use the yyyy.MM.dd form, so words from the same day share one
                // section.
                title = DateUtils.reformatDateTime(word.createTime, "yyyy-MM-dd HH:mm:ss", "yyyy.MM.dd");
            } else {
                // The first character, upper-cased, is the title, so words are grouped
                // case-insensitively by first letter.
                title = word.word.substring(0, 1).toUpperCase();
            }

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

        items.clear();
        sectionKeys.clear();
        for (Section section : sections) {
            items.addAll(section.items);
            // Recorded after each section is appended, so the value is that section's last index
            // in items.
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

    /**
     * The incoming list is copied into words, so later changes to the caller's list don't affect
     * the sections.
     */
    public void setData(List<WordPractiseEntity> data, int sortMode) {
        words.clear();
        words.addAll(data);

        this.sortMode = sortMode;
        sortAndGroup();
    }

    public void setShowParaphrase(boolean showParaphrase) {
        // Only the flag changes; rows show the new mode on their next bind.
        this.showParaphrase = showParaphrase;
    }
}
