/*
 * Wraps a business adapter and places extra rows around its items. Calls for item positions are
 * forwarded to the inner adapter, and the extra rows are handled here. Every position is split by
 * getInnerOffset, which counts the refresh row plus the header views. The inner adapter's change
 * events are re-sent with that offset added, so the right rows animate. The refresh and load-more
 * rows are always counted; before their views are set, an empty zero-height view fills them. In
 * grid and staggered layouts every extra row spans the full width.
 */
package com.syrorio.raz.customview.recyclerview.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.syrorio.raz.customview.LRecyclerView.listener.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 包装业务 adapter，给 LRecyclerView 加上下拉刷新头部、自定义头部/底部和加载更多底部。
 * 位置顺序：刷新头部(0) → 头部 View → 业务条目 → 底部 View → 加载更多底部。
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class LRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // Reserved view types. An inner adapter type equal to 10000 or 10001, or one falling in the
    // header or footer ranges, would be taken for an extra row.
    private static final int TYPE_REFRESH_HEADER = 10000;
    private static final int TYPE_LOAD_MORE_FOOTER = 10001;
    private static final int TYPE_HEADER_BASE = 10002;
    private static final int TYPE_FOOTER_BASE = 30000;

    private final RecyclerView.Adapter innerAdapter;
    private final List<View> headerViews = new ArrayList<>();
    private final List<View> footerViews = new ArrayList<>();
    private View refreshHeader;
    private View loadMoreFooter;
    private ItemClickListener onItemClickListener;

    public LRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        this.innerAdapter = innerAdapter;
        // The inner adapter reports positions from 0, and each callback adds the offset. Example:
        // with 2 header views the offset is 3, so inner item 0 is row 3.
        innerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + getInnerOffset(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart + getInnerOffset(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + getInnerOffset(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + getInnerOffset(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                int offset = getInnerOffset();
                for (int i = 0; i < itemCount; i++) {
                    // Moves are sent one row at a time, each keeping its offset from the start of
                    // the block.
                    notifyItemMoved(fromPosition + offset + i, toPosition + offset + i);
                }
            }
        });
    }

    public RecyclerView.Adapter getInnerAdapter() {
        return innerAdapter;
    }

    /**
     * 由 LRecyclerView 设置下拉刷新头部和加载更多底部
     */
    public void setRefreshHeader(View refreshHeader) {
        this.refreshHeader = refreshHeader;
    }

    public void setLoadMoreFooter(View loadMoreFooter) {
        this.loadMoreFooter = loadMoreFooter;
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        // A new header shifts every later row, so the whole list is refreshed.
        notifyDataSetChanged();
    }

    public void addFooterView(View view) {
        footerViews.add(view);
        notifyDataSetChanged();
    }

    public int getHeaderViewsCount() {
        return headerViews.size();
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * 业务条目之前的条目数：刷新头部 + 头部 View
     */
    private int getInnerOffset() {
        // The 1 is the refresh row at position 0, counted even when no refresh header is set.
        return 1 + headerViews.size();
    }

    /**
     * 是否为刷新头部、头部/底部 View 或加载更多底部（占满整行）
     */
    public boolean isHeaderOrFooter(int position) {
        // Covers the refresh, header, footer and load-more rows alike.
        int innerPosition = position - getInnerOffset();
        return innerPosition < 0 || innerPosition >= innerAdapter.getItemCount();
    }

    @Override
    public int getItemCount() {
        // Example: 2 headers, 5 items and 1 footer give 3 + 5 + 1 + 1 = 10 rows: 0 refresh, 1-2
        // headers, 3-7 items, 8 footer, 9 load more.
        return getInnerOffset() + innerAdapter.getItemCount() + footerViews.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_REFRESH_HEADER;
        }
        int innerPosition = position - getInnerOffset();
        if (innerPosition < 0) {
            // A header at position p gets type 10002 + p - 1, so position 2 gets 10003, which maps
            // back to headerViews index 1.
            return TYPE_HEADER_BASE + position - 1;
        }
        int innerCount = innerAdapter.getItemCount();
        if (innerPosition < innerCount) {
            return innerAdapter.getItemViewType(innerPosition);
        }
        int footerIndex = innerPosition - innerCount;
        if (footerIndex < footerViews.size()) {
            // With 5 inner items, row 8 in the example above has footerIndex 0 and type 30000.
            return TYPE_FOOTER_BASE + footerIndex;
        }
        return TYPE_LOAD_MORE_FOOTER;
    }

    @Override
    public long getItemId(int position) {
        int innerPosition = position - getInnerOffset();
        if (innerPosition >= 0 && innerPosition < innerAdapter.getItemCount()) {
            return innerAdapter.getItemId(innerPosition);
        }
        // Extra rows have no stable id.
        return RecyclerView.NO_ID;
    }

    private boolean isSpecialType(int viewType) {
        // Decides from the view type alone whether a holder belongs to this wrapper, so lifecycle
        // calls for extra rows are kept from the inner adapter.
        return viewType == TYPE_REFRESH_HEADER || viewType == TYPE_LOAD_MORE_FOOTER
                || (viewType >= TYPE_HEADER_BASE && viewType < TYPE_HEADER_BASE + headerViews.size())
                || (viewType >= TYPE_FOOTER_BASE && viewType < TYPE_FOOTER_BASE + footerViews.size());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View special = null;
        if (viewType == TYPE_REFRESH_HEADER) {
            special = refreshHeader != null ? refreshHeader : emptyView(parent);
        } else if (viewType == TYPE_LOAD_MORE_FOOTER) {
            special = loadMoreFooter != null ? loadMoreFooter : emptyView(parent);
        } else if (viewType >= TYPE_HEADER_BASE && viewType < TYPE_HEADER_BASE + headerViews.size()) {
            special = headerViews.get(viewType - TYPE_HEADER_BASE);
        } else if (viewType >= TYPE_FOOTER_BASE && viewType < TYPE_FOOTER_BASE + footerViews.size()) {
            special = footerViews.get(viewType - TYPE_FOOTER_BASE);
        }
        if (special != null) {
            // A view without RecyclerView layout params gets full width and wrap height.
            if (!(special.getLayoutParams() instanceof RecyclerView.LayoutParams)) {
                special.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(special) {
            };
            // The same View instance backs a given extra row each time, and its holder is marked
            // not recyclable.
            holder.setIsRecyclable(false);
            return holder;
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    private View emptyView(ViewGroup parent) {
        View view = new View(parent.getContext());
        // Zero height keeps an unset refresh or load-more row invisible while its position still
        // exists.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        return view;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int innerPosition = position - getInnerOffset();
        // Extra rows are not bound here; only item rows go to the inner adapter.
        if (innerPosition >= 0 && innerPosition < innerAdapter.getItemCount()) {
            innerAdapter.onBindViewHolder(holder, innerPosition);
            bindItemClick(holder);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Same routing as the two-argument bind, with payloads passed through for partial updates.
        int innerPosition = position - getInnerOffset();
        if (innerPosition >= 0 && innerPosition < innerAdapter.getItemCount()) {
            innerAdapter.onBindViewHolder(holder, innerPosition, payloads);
            bindItemClick(holder);
        }
    }

    private void bindItemClick(RecyclerView.ViewHolder holder) {
        if (onItemClickListener == null) {
            return;
        }
        // The listener is set again on every bind, and the position is read at click time, so a
        // moved holder reports its current item. A holder no longer in the adapter gives -1, which
        // the range check drops.
        holder.itemView.setOnClickListener(v -> {
            int innerPosition = holder.getAdapterPosition() - getInnerOffset();
            if (innerPosition >= 0 && innerPosition < innerAdapter.getItemCount()) {
                onItemClickListener.onItemClick(holder.itemView, innerPosition);
            }
        });
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The span lookup is installed before the inner adapter sees the RecyclerView.
        adjustSpanSize(recyclerView);
        innerAdapter.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        // Detach runs in the reverse order of attach.
        innerAdapter.onDetachedFromRecyclerView(recyclerView);
        super.onDetachedFromRecyclerView(recyclerView);
    }

    /**
     * 网格布局时头部/底部占满一整行，业务条目沿用原来的 SpanSizeLookup
     */
    public void adjustSpanSize(RecyclerView recyclerView) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (!(manager instanceof GridLayoutManager)) {
            return;
        }
        final GridLayoutManager gridManager = (GridLayoutManager) manager;
        final GridLayoutManager.SpanSizeLookup original = gridManager.getSpanSizeLookup();
        // Wrapping a second time would nest the lookups and subtract the offset twice.
        if (original instanceof WrapperSpanSizeLookup) {
            return;
        }
        gridManager.setSpanSizeLookup(new WrapperSpanSizeLookup(gridManager, original));
    }

    private class WrapperSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        private final GridLayoutManager gridManager;
        private final GridLayoutManager.SpanSizeLookup original;

        WrapperSpanSizeLookup(GridLayoutManager gridManager, GridLayoutManager.SpanSizeLookup original) {
            this.gridManager = gridManager;
            this.original = original;
        }

        @Override
        public int getSpanSize(int position) {
            if (isHeaderOrFooter(position)) {
                return gridManager.getSpanCount();
            }
            // Item rows ask the original lookup with their inner position. Without an original
            // lookup, each item takes one span.
            return original != null ? original.getSpanSize(position - getInnerOffset()) : 1;
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Extra rows span every column of a staggered grid and are hidden from the inner adapter,
        // which did not create their holders.
        if (isSpecialType(holder.getItemViewType())) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
        } else {
            innerAdapter.onViewAttachedToWindow(holder);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        // Extra-row holders are not passed to the inner adapter.
        if (!isSpecialType(holder.getItemViewType())) {
            innerAdapter.onViewDetachedFromWindow(holder);
        }
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // Same rule as detach: only item holders reach the inner adapter.
        if (!isSpecialType(holder.getItemViewType())) {
            innerAdapter.onViewRecycled(holder);
        }
        super.onViewRecycled(holder);
    }
}
