/*
 * Draws a header above each run of consecutive RecyclerView items that share the same getItemId2
 * value, and keeps the current run's header pinned to the top until the next run's header pushes
 * it up. getItemOffsets reserves room above the first item of each run, and onDrawOver paints the
 * headers after the items. Both go through getHeaderHolder, which builds, binds, measures and
 * caches one ViewHolder per id. When floating is true no room is reserved, and headers are drawn
 * over the items. A cached header keeps the content it was first bound with until clearCache
 * empties the map.
 */
package com.syrorio.raz.customview;

import android.graphics.Canvas;
import android.graphics.Rect;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.syrorio.raz.adapter.ItemDelegate;

import java.util.HashMap;
import java.util.Map;

/**
 * A RecyclerView Decoration that draws sticky headers over the list items.
 * Header views are created and cached per header id.
 */
public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

    private ItemDelegate adapter;
    private boolean floating;
    /**
     * Keyed by group id; it holds one measured header holder for each id seen so far.
     */
    private Map<Long, RecyclerView.ViewHolder> headerViews;

    public StickyHeaderDecoration(ItemDelegate adapter) {
        this(adapter, false);
    }

    public StickyHeaderDecoration(ItemDelegate adapter, boolean floating) {
        this.adapter = adapter;
        headerViews = new HashMap<>();
        this.floating = floating;
    }
    public void clearCache(){
        headerViews.clear();
    }

    /**
     * Locate one of the sticky headers within the given coordinates.
     * Example of coordinates are MotionEvent's coordinates
     * @param x location on the X axis
     * @param y location on the Y axis
     * @return null if no header is found at the given coordinates. Else, a View is provided
     */
    public View findHeaderAt(float x, float y) {
        // Hit testing adds the translation stored during the last onDrawOver, because the cached
        // header views are laid out at 0,0 and only moved by translation.
        for (RecyclerView.ViewHolder view : headerViews.values()) {
            View headerView = view.itemView;
            float tx = ViewCompat.getTranslationX(headerView);
            float ty = ViewCompat.getTranslationY(headerView);

            if (x >= headerView.getLeft() + tx &&
                    x <= headerView.getRight() + tx &&
                    y >= headerView.getTop() + ty &&
                    y <= headerView.getBottom() + ty) {
                return headerView;
            }
        }
        return null;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int top = 0;
        // Only the first item of a run gets a top inset, equal to its header height (0 when
        // floating); items at NO_POSITION get none.
        if (position != RecyclerView.NO_POSITION && isHeaderPosition(position)) {
            RecyclerView.ViewHolder holder = getHeaderHolder(parent, position);
            top = getHeaderHeight(holder.itemView);
        }

        outRect.set(0, top, 0, 0);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final int count = parent.getChildCount();
        for (int layoutPos = 0; layoutPos < count; layoutPos++) {
            View childAt = parent.getChildAt(layoutPos);
            int childAdapterPosition = parent.getChildAdapterPosition(childAt);

            // The first visible child always gets a header, even in the middle of a run, and this
            // is the pinned one; other children get a header only if they start a run.
            if (childAdapterPosition != RecyclerView.NO_POSITION && (layoutPos == 0 || isHeaderPosition(childAdapterPosition))) {
                RecyclerView.ViewHolder holder = getHeaderHolder(parent, childAdapterPosition);
                View headerView = holder.itemView;
                c.save();

                final int left = childAt.getLeft();
                final int top = getHeaderTranslateY(parent, childAt, headerView, childAdapterPosition, layoutPos);

                // The canvas is moved to the header's spot, and the same offsets are stored as the
                // view's translation so that findHeaderAt tests what was drawn. save and restore
                // keep the canvas translation from affecting later drawing.
                c.translate(left, top);
                headerView.setTranslationX(left);
                headerView.setTranslationY(top);
                headerView.draw(c);

                c.restore();
            }
        }
    }

    /**
     * @param position Header position.
     * @return true if this item is a header.
     */
    private boolean isHeaderPosition(int position) {
        // Position 0 always starts a run; after that, any change of id from the previous item
        // starts one. For example, ids 5, 5, 7 make positions 0 and 2 headers.
        if (position == 0) {
            return true;
        }
        long currentId = adapter.getItemId2(position);
        long prevId = adapter.getItemId2(position - 1);
        return currentId != prevId;
    }

    private RecyclerView.ViewHolder getHeaderHolder(RecyclerView parent, int position) {
        long key = adapter.getItemId2(position);
        // A header is bound only when it is created, with the position that first needed its id.
        if (headerViews.containsKey(key)) {
            return headerViews.get(key);
        } else {
            //Setup and cache new header View.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(parent);
            View header = holder.itemView;
            //noinspection unchecked
            adapter.onBindHeaderViewHolder(holder, position);

            // A MATCH_PARENT header is measured to the parent's width minus padding, and its
            // height is left unspecified so the header takes its natural height. Laying it out at
            // 0,0 gives it a real size without adding it to the parent.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);

            int childWidth = ViewGroup.getChildMeasureSpec(widthSpec, parent.getPaddingLeft() + parent.getPaddingRight(), header.getLayoutParams().width);
            int childHeight = ViewGroup.getChildMeasureSpec(heightSpec, parent.getPaddingTop() + parent.getPaddingBottom(), header.getLayoutParams().height);

            header.measure(childWidth, childHeight);
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());

            headerViews.put(key, holder);
            return holder;
        }
    }

    /**
     * @return header translationY relative to parent view bounds. It is as if the header is
     * pushed up by next list item (similar to how AOSP ListView pins Headers).
     */
    private int getHeaderTranslateY(RecyclerView parent, View anchoredView, View headerView, int position, int layoutPos) {
        // For the first item of a run, the header sits just above the item, at the item's top
        // minus the header height. For the pinned header, the loop finds the next visible child
        // with a different id; if that child's top is closer than the two header heights together,
        // the negative offset is returned and the pinned header slides up. For example,
        // next.getY() of 100 with both heights 60 gives 100 - 120 = -20. Otherwise the header is
        // clamped to 0 and stays at the top.
        int headerHeight = getHeaderHeight(headerView);
        int translateY = (int) anchoredView.getY() - headerHeight;

        if (layoutPos == 0) {
            final int count = parent.getChildCount();
            long currentId = adapter.getItemId2(position);
            // find next view with header and compute the offset
            for (int i = 1; i < count; i++) {
                View child = parent.getChildAt(i);
                int adapterPosition = parent.getChildAdapterPosition(child);
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    continue;
                }

                long nextId = adapter.getItemId2(adapterPosition);
                if (nextId != currentId) {
                    final View next = parent.getChildAt(i);
                    final int nextPosition = parent.getChildAdapterPosition(next);
                    // This may create and cache the next run's header; its height is the measured
                    // height from the layout done in getHeaderHolder.
                    final int nextHeaderHeight = getHeaderHolder(parent, nextPosition).itemView.getHeight();

                    final int offset = (int) next.getY() - (nextHeaderHeight + headerHeight);
                    if (offset < 0) {
                        return offset;
                    }
                    break;
                }
            }

            translateY = Math.max(0, translateY);
        }
        return translateY;
    }

    private int getHeaderHeight(View headerView) {
// Floating headers reserve no space, so they are drawn at the item's own top instead of above it.
return floating ? 0 : headerView.getHeight();
    }


}
