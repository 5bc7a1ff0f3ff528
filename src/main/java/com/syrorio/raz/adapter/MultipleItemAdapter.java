/*
 * A RecyclerView adapter for lists that mix kinds of rows: each item reports its own type, and
 * subclasses register a layout for each type through putLayoutRes before rows are created.
 * onCreateViewHolder inflates the layout registered for the view type and attaches the click
 * listener. A full bind calls bindItemWithPosition and then bindItem; a bind that carries payloads
 * calls bindItemWithPosition and then bindItemWithPayloads. The list passed in is kept and mutated
 * directly, so the caller and the adapter share the same list.
 */
package com.syrorio.raz.adapter;

import android.content.Context;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import raz.syrorio.razcommonlib.entity.base.MultipleItem;

public abstract class MultipleItemAdapter<T extends MultipleItem> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected LayoutInflater inflater;
    protected List<T> items;
    /**
     * Filled by putLayoutRes and read by onCreateViewHolder through getLayoutRes.
     */
    protected SparseIntArray layoutResIds;
    protected OnItemClickListener itemClickListener;
    protected Context context;

    public MultipleItemAdapter(Context context,  @NonNull List<T> items) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        layoutResIds = new SparseIntArray();
        // A null list still becomes a fresh empty list, despite the @NonNull annotation.
        this.items = (items == null) ? new ArrayList<>() : items;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void appendItems(List<T> newItems) {
        items.addAll(newItems);
        // The start index is computed after addAll; with 5 items and 3 new ones, the size is 8 and
        // the range reported is positions 5 to 7.
        notifyItemRangeInserted(items.size() - newItems.size(), newItems.size());
    }

    public void setItems(List<T> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    protected void putLayoutRes(int itemType, @LayoutRes int layoutRes) {
        layoutResIds.put(itemType, layoutRes);
    }

    protected int getLayoutRes(int itemType) {
        // SparseIntArray.get returns 0 for a type that was never registered.
        return layoutResIds.get(itemType);
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from the item itself, and the same number is the key into layoutResIds.
        return items.get(position).getItemType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (items.get(position) == null) return;
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        bindItemWithPosition(viewHolder, items.get(position), position);
        bindItem(viewHolder, items.get(position));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full rebind through the two-argument overload; otherwise
        // bindItem is skipped and the subclass applies only the partial change.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            if (items.get(position) == null) return;
            BaseViewHolder viewHolder = (BaseViewHolder) holder;
            bindItemWithPosition(viewHolder, items.get(position), position);
            bindItemWithPayloads(viewHolder, items.get(position), payloads);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType is the value from the item's getItemType, so each type needs a layout
        // registered earlier.
        BaseViewHolder baseViewHolder = createItemViewHolder(parent, getLayoutRes(viewType));
        bindClickListener(baseViewHolder);
        return baseViewHolder;
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        return items;
    }

    public void insertItem(int position, T item) {
        items.add(position, item);
        notifyItemInserted(position);
    }

    @Override
    public long getItemId(int position) {
        // The ids equal the positions, so an id changes whenever a row moves.
        return position;
    }

    //region Member methods
    protected void bindItemWithPosition(BaseViewHolder baseViewHolder, T item, int position) {
    }

    protected abstract void bindItem(BaseViewHolder baseViewHolder, T item);

    protected abstract void bindItemWithPayloads(BaseViewHolder baseViewHolder, T item, List<Object> payloads);

    protected BaseViewHolder createItemViewHolder(ViewGroup parent, int itemLayoutRes) {
        return new BaseViewHolder(context, inflateItemView(parent, itemLayoutRes));
    }

    private View inflateItemView(ViewGroup container, int viewRes) {
        return inflater.inflate(viewRes, container, false);
    }

    protected void bindClickListener(final BaseViewHolder baseViewHolder) {
        if (itemClickListener != null) {
            baseViewHolder.itemView.setOnClickListener(v -> {
                // The position is read at click time because holders are recycled across rows.
                int position = baseViewHolder.getLayoutPosition();
                if (position != RecyclerView.NO_POSITION) {
                    itemClickListener.onItemClick(v, position);
                }
            });
        }
    }
    //endregion

    //region Public methods

    public void setOnItemClickListener(OnItemClickListener listener) {
        // Holders created earlier keep the listener they got, or none; only holders created later
        // use this one.
        itemClickListener = listener;
    }

    //endregion
}
