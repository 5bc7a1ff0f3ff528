/*
 * Flattens phonics sections into one recycler list of books and gives each section a sticky header
 * with the section name through ItemDelegate. setSections fills the section list, the flat items
 * and the section-end markers in one pass. getItemId2 turns an item position into a section index
 * for the header. bindItem picks the portrait or landscape block and hides the divider after each
 * section end.
 */
package com.syrorio.raz.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.syrorio.raz.R;

import java.util.ArrayList;
import java.util.List;

import raz.syrorio.razcommonlib.entity.BookBean;
import raz.syrorio.razcommonlib.entity.PhonicsEntity;

public class PhonicsBookAdapter extends BaseRecyclerAdapter<BookBean> implements ItemDelegate<BaseViewHolder> {


    private HeaderClickListener headerClickListener;
    /**
     * Kept in the same order as the flat items, because section lookup adds up these lists' sizes
     * in turn.
     */
    private List<PhonicsEntity> phonicsSections = new ArrayList<>();

    //每个分组最后一个item的位置
    private List<String> headerPositions = new ArrayList<>();

    public PhonicsBookAdapter(Context context) {
        super(context, R.layout.item_high_frequency_word_book, new ArrayList<BookBean>());
    }


    @Override
    public long getItemId2(int position) {
        // Positions past the total count map to the last section. Otherwise the running totals
        // decide: with sizes 4 and 3 (totals 4 and 7), position 2 is section 0 and position 6 is
        // section 1.
        if (position > countItemsUpTo(phonicsSections.size() - 1))
            return phonicsSections.size() - 1;
        for (int i = 0; i < phonicsSections.size(); i++)
            if (position <= countItemsUpTo(i))
                return i;
        return 0;
    }

    /**
     * Adds the book counts of sections 0 through cellIndex inclusive; an index of -1 gives 0.
     */
    private int countItemsUpTo(int cellIndex) {
        int count = 0;
        for (int i = 0; i <= cellIndex; i++)
            count += phonicsSections.get(i).list.size();
        return count;
    }

    public void setSections(List<PhonicsEntity> sections) {
        this.phonicsSections.clear();
        items.clear();
        headerPositions.clear();
        this.phonicsSections.addAll(sections);
        for (PhonicsEntity entity : sections) {
            items.addAll(entity.list);
            // Each entry is the flat index of the section's last book: sizes 4 and 3 give "3" and
            // "6". It is stored as a string to match the lookup in bindItem.
            headerPositions.add(String.valueOf(items.size() - 1));
        }
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder createViewHolder(ViewGroup parent) {
        return new BaseViewHolder(context, inflateItemView(R.layout.item_phonics_book_sticky_header, parent));
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int position) {
        String unitName = phonicsSections.get((int) getItemId2(position)).section;
        // Sets only the section text, so the header keeps its layout background as it is.
        holder.setText(R.id.tvUnit, unitName);
    }

    @Override
    protected void bindItem(BaseViewHolder holder, BookBean item) {
        if (item.orientation == 1) {
            holder.setVisible(R.id.rPortRoot, true);
            holder.setVisible(R.id.rLandRoot, false);
            holder.loadImage(R.id.imgPortPic, item.pic);
            holder.setVisible(R.id.ivPortLock, item.is_locked == 1);
            holder.setVisible(R.id.iv_portbook_readed, item.is_readed == 1);
        } else {
            holder.setVisible(R.id.rPortRoot, false);
            holder.setVisible(R.id.rLandRoot, true);
            holder.loadImage(R.id.imgLandPic, item.pic);
            holder.setVisible(R.id.ivLandLock, item.is_locked == 1);
            holder.setVisible(R.id.iv_landbook_readed, item.is_readed == 1);
        }
        holder.setText(R.id.tvBookName, item.book_name);
        holder.setText(R.id.tvWordCount, TextUtils.concat(String.valueOf(item.words_num), " words"));
        //分组的第一个item
        if (headerPositions.contains(String.valueOf(holder.getAdapterPosition() - 1))) {
            holder.setVisible(R.id.itemDivider, false);
        } else {
            holder.setVisible(R.id.itemDivider, true);
        }
    }


    public void setOnItemClickListener(HeaderClickListener headerClickListener) {
        this.headerClickListener = headerClickListener;
    }

    public interface HeaderClickListener {
        void onHeaderClick();
    }
}
