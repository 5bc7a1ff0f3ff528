/*
 * Binds the rows of the Chinese picture-book room list, where each item carries an Object[] of one
 * or two BooklistBean entries. Type 1 rows use a two-card layout that fills a second card only
 * when a second bean is present, and type 3 rows show one card. Each card shows a title, a
 * subtitle and a background loaded from a URL. A tap reports the category to the tracker and opens
 * BookRoomChineseActivity only when the bean's is_show equals 1.
 */
package com.syrorio.raz.adapter;

import android.content.Context;

import com.syrorio.raz.R;
import com.syrorio.raz.ui.activity.BookRoomChineseActivity;
import com.syrorio.raz.ui.bean.BooklistBeanItem;
import com.syrorio.raz.util.EventTracker;
import com.syrorio.raz.util.ImageUtils;

import java.util.List;

import raz.syrorio.razcommonlib.entity.BookCHEntity;

public class BookRoomChineseAdapter extends MultipleItemAdapter<BooklistBeanItem> {

    /**
     * Used only inside the click listeners, to report taps before navigating.
     */
    EventTracker tracker;

    public BookRoomChineseAdapter(Context context, List<BooklistBeanItem> items, EventTracker tracker) {
        super(context, items);

        this.tracker = tracker;
        // Item types map to layouts: 1 is the paired top cards and 3 is the single card. Rows of
        // any other type get no layout from this adapter.
        putLayoutRes(1, R.layout.item_cntoptwo);
        putLayoutRes(3, R.layout.item_cntopothers);
    }

    @Override
    protected void bindItem(BaseViewHolder holder, BooklistBeanItem item) {

        // The data must be an Object[] whose first element is a BooklistBean; a second element, if
        // any, fills the right-hand card of a type 1 row.
        Object[] objects = (Object[]) item.getData();
        final BookCHEntity.BooklistBean booklistbean = (BookCHEntity.BooklistBean) objects[0];
        BookCHEntity.BooklistBean booklistbean1 = null;
        if (((Object[]) item.getData()).length > 1) {
            booklistbean1 = (BookCHEntity.BooklistBean) (((Object[]) item.getData())[1]);
        }

        if (item.getItemType() == 1) {

            // Effectively final copy so the click lambda below can capture the optional second
            // bean.
            final BookCHEntity.BooklistBean finalBooklistbean1 = booklistbean1;
                holder.setText(R.id.tvCNSelected,booklistbean.main_title);
                ImageUtils.setBackgroundFromUrl(context,booklistbean.background, holder.findView(R.id.llCNSelected));

                // The listener is always attached, but it checks is_show when tapped, so a card
                // with is_show other than 1 stays silent.
                holder.setOnClickListener(R.id.llCNSelected, v -> {
                if(booklistbean.is_show==1) {
                    tracker.reportCategory(context, "语文绘本馆--点击在线读本", booklistbean.main_title);
                    BookRoomChineseActivity.start(context, "CNTop", booklistbean);
                }
                });
                holder.setText(R.id.tvCNSelectedSubtitle,booklistbean.sub_title);
                // With is_show == 0 the tag image and the transparent overlay appear together,
                // marking the card as not openable.
                holder.setVisible(R.id.imgCNSelectedTag,booklistbean.is_show==0);
                holder.setVisible(R.id.transparentView,booklistbean.is_show==0);

                //判断有无第二个内容
                if (finalBooklistbean1 != null) {
                    holder.setText(R.id.tvCNExtracurricular,finalBooklistbean1.main_title);

                    ImageUtils.setBackgroundFromUrl(context,finalBooklistbean1.background, holder.findView(R.id.llCNExtracurricular));

                    holder.setOnClickListener(R.id.llCNExtracurricular, v -> {
                        if(finalBooklistbean1.is_show==1) {
                            tracker.reportCategory(context, "语文绘本馆--点击在线读本", finalBooklistbean1.main_title);
                            BookRoomChineseActivity.start(context, "CNTop", finalBooklistbean1);
                        }
                    });
                    holder.setText(R.id.tvCNExtracurricularSubtitle,finalBooklistbean1.sub_title);
                    holder.setVisible(R.id.imgCNExtracurricular,finalBooklistbean1.is_show==0);
                    holder.setVisible(R.id.transparentView1,finalBooklistbean1.is_show==0);
                }

        }else if (item.getItemType() == 3) {
                // Single-card row: only objects[0] is used, even if the array holds a second bean.
                holder.setText(R.id.tvTeacherName,booklistbean.main_title);

                ImageUtils.setBackgroundFromUrl(context,booklistbean.background, holder.findView(R.id.llCNTeacher));

                holder.setOnClickListener(R.id.llCNTeacher, v -> {
                    if(booklistbean.is_show==1) {
                        tracker.reportCategory(context, "语文绘本馆--点击在线读本", booklistbean.main_title);
                        BookRoomChineseActivity.start(context, "CNTop", booklistbean);
                    }
                });

                holder.setText(R.id.tvTeacherDes,booklistbean.sub_title);
                holder.setVisible(R.id.transparentView,booklistbean.is_show==0);
                holder.setVisible(R.id.imgTeacherNameTag,booklistbean.is_show==0);

        }

        }

    @Override
    protected void bindItemWithPayloads(BaseViewHolder holder, BooklistBeanItem item, List<Object> payloads) {

    }
}
