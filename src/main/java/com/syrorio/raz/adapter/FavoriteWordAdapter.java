/*
 * Groups saved words into headed sections for a sticky-header list with swipe-to-delete rows.
 * rebuildSections sorts the shared item list in place, either alphabetically or newest first, and
 * then buckets the words under a first-letter or day header; the constructor, setSortMode and
 * refresh all run it. getItemId2 maps a row position to a section index, which
 * onBindHeaderViewHolder uses to show the header. As a side effect it refills headerKeys, which
 * bindItem reads to hide dividers. Clicks and deletes go to an optional OnWordActionListener.
 */
package com.syrorio.raz.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.syrorio.raz.R;
import com.syrorio.raz.customview.LRecyclerView.view.SwipeMenuView;
import com.syrorio.raz.util.TimeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import raz.syrorio.razcommonlib.db.Parts;
import raz.syrorio.razcommonlib.db.WordTransEntity;

public class FavoriteWordAdapter extends BaseRecyclerAdapter<WordTransEntity> implements ItemDelegate<BaseViewHolder> {
    public final static int SORT_BY_WORD = 1;
    public final static int SORT_BY_DATE = 2;
    /**
     * Sections in the order their headers first appear in the sorted items, each holding a header
     * and its words.
     */
    private List<Section> sections = new ArrayList<>();
    /**
     * Running last-row index of each section, stored as a string; for example, sections of sizes 3
     * and 2 give "2" and "4". It is rebuilt on every getSectionForPosition call.
     */
    private List<String> headerKeys = new ArrayList<>();
    private int sortMode = SORT_BY_DATE;
    private OnWordActionListener listener;

    public FavoriteWordAdapter(Context context, List<WordTransEntity> items, int sortMode) {
        super(context, R.layout.item_favorite_word, items);
        // The mode is stored so that refresh rebuilds with the same order.
        this.sortMode = sortMode;
        rebuildSections(sortMode);
    }

    /**
     * Joins each part's label and meaning, with "; " between entries; for example, two parts give
     * "n.apple; v.eat". A null list gives an empty string.
     */
    private String formatParts(List<Parts> parts) {
        if (null == parts) return "";
        StringBuilder content = new StringBuilder();
        for (int i = 0; i < parts.size(); i++) {
            Parts part = parts.get(i);
            if (i == 0) {
                content.append(part.part).append(part.means);
            } else {
                content.append("; ").append(part.part).append(part.means);
            }
        }
        return content.toString();
    }

    /**
     * Compares the position with cumulative section sizes. With sizes 3 and 2, position 3 returns
     * 0, position 4 returns 1, and any position above 5 returns the last section.
     */
    private int getSectionForPosition(int position) {
        // Cleared here because getCountUpTo appends to it on every call.
        headerKeys.clear();
        if (position > getCountUpTo(sections.size() - 1)) {
            return sections.size() - 1;
        }
        for (int i = 0; i < sections.size(); i++) {
            int countUpToSection = getCountUpTo(i);
            if (position <= countUpToSection) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Sums the word counts of sections 0 through maxIndex and records each running end index in
     * headerKeys; a negative maxIndex returns 0 and records nothing.
     */
    private int getCountUpTo(int maxIndex) {
        int count = 0;
        for (int i = 0; i <= maxIndex; i++) {
            count += sections.get(i).words.size();
            headerKeys.add(String.valueOf(count - 1));
        }
        return count;
    }

    /**
     * Sorting has to come first, because sorted input keeps each section's words together and puts
     * the sections in sort order. Nothing here notifies the view.
     */
    private void rebuildSections(int sortMode) {
        if (sortMode == SORT_BY_WORD) {
            Collections.sort(items, new WordNameComparator());
        } else {
            Collections.sort(items, new AddTimeComparator());
        }
        sections.clear();
        for (WordTransEntity word : items) {
            String headerName;
            if (sortMode == SORT_BY_WORD) {
                // The first character is uppercased, so "apple" and "Avocado" share the header
                // "A".
                headerName = word.word_name.substring(0, 1).toUpperCase();
            } else {
                headerName = TimeUtils.formatDate(word.add_time, "yyyy.MM.dd");
            }
            Section section = findSection(headerName);
            List<WordTransEntity> words;
            if (null == section) {
                section = new Section();
                words = new ArrayList<>();
                section.words = words;
                sections.add(section);
            } else {
                words = section.words;
            }
            section.header = headerName;
            words.add(word);
        }
    }

    public void setSortMode(int mode) {
        this.sortMode = mode;
        rebuildSections(mode);
    }

    private Section findSection(String headerName) {
        Section section = null;
        for (Section s : sections) {
            if (s.header.equals(headerName)) {
                section = s;
                break;
            }
        }
        return section;
    }

    @Override
    public long getItemId2(int position) {
        return (long) getSectionForPosition(position);
    }

    @Override
    public BaseViewHolder createViewHolder(ViewGroup parent) {
        return new BaseViewHolder(context, inflateItemView(R.layout.item_favorite_word_sticky, parent));
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int position) {
        Section section = sections.get((int) getItemId2(position));
        holder.setText(R.id.tvHeader, section.header);
    }

    public void refresh() {
        rebuildSections(sortMode);
    }

    @Override
    protected void bindItem(BaseViewHolder helper, WordTransEntity item) {
        ((SwipeMenuView)helper.itemView).setBounceEnabled(false).setSwipeEnabled(true);
        helper.setText(R.id.tvWord, item.word_name);
        helper.setText(R.id.tvMeans, formatParts(item.parts));
        // Hides the divider when the adapter position minus one matches a section end that the
        // latest header lookup recorded in headerKeys.
        if (headerKeys.contains(String.valueOf(helper.getAdapterPosition() - 1))) {
            helper.setVisible(R.id.itemDivider, false);
        } else {
            helper.setVisible(R.id.itemDivider, true);
        }
        helper.setOnClickListener(R.id.swipe_content, view -> {
            if (null != listener) {
                // Reports the item's index in the sorted items list, not its adapter position.
                listener.onItemClick(item, items.indexOf(item));
            }
        });
        helper.setOnClickListener(R.id.tvDelete, view -> {
            ((SwipeMenuView)helper.itemView).closeMenu();
            if (null != listener) {
                listener.onDelete(item);
            }
        });
    }

    public void setOnWordActionListener(OnWordActionListener listener) {
        this.listener = listener;
    }

    class Section {
        public String header;
        public List<WordTransEntity> words;
    }


    public interface OnWordActionListener {
        void onItemClick(WordTransEntity word, int position);

        void onDelete(WordTransEntity word);
    }

    class WordNameComparator implements Comparator<WordTransEntity> {
        @Override
        public int compare(WordTransEntity lhs, WordTransEntity rhs) {
            // Compares lowercased names, which makes the alphabetical sort case-insensitive.
            return lhs.word_name.toLowerCase().compareTo(rhs.word_name.toLowerCase());
        }
    }

    class AddTimeComparator implements Comparator<WordTransEntity> {
        @Override
        public int compare(WordTransEntity lhs, WordTransEntity rhs) {
            // The arguments are reversed so that a larger add_time comes first, putting the newest
            // word at the top.
            return Long.compare(rhs.add_time, lhs.add_time);
        }
    }
}
