/*
 * A generic RecyclerView adapter base that keeps its own copy of the items and builds every row
 * from one layout resource, or from a single supplied view when one was given. onCreateViewHolder
 * makes a BaseViewHolder and attaches the click listener. onBindViewHolder skips null items, then
 * calls bindItemWithPosition, bindItem and bindItemExtra in that order, so subclasses fill rows
 * through those hooks. Each list-editing method changes items and then sends the matching
 * RecyclerView notification. The click listener is attached only when a holder is created, so it
 * must be set before rows appear.
 */
package com.syrorio.raz.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected LayoutInflater inflater;
    /**
     * The working list read for counts and binding; a subclass that edits it directly must send
     * its own notify call.
     */
    protected List<T> items;
    protected Context context;
    /**
     * When set, this one View object becomes the item view of every holder created, instead of an
     * inflated layout.
     */
    private View emptyView;

    /**
     * This leaves layoutRes at 0, so the subclass must provide a layout some other way before any
     * rows are created.
     */
    public BaseRecyclerAdapter(Context context, List<T> items) {
        this(context, 0, items);
    }

    public BaseRecyclerAdapter(Context context) {
        this(context, null);
    }

    /**
     * The layoutRes stays 0 here because createItemViewHolder ignores it while emptyView is set.
     */
    public BaseRecyclerAdapter(Context context, View view, List<T> items) {
        this(context, 0, items);
        emptyView = view;
    }

    public BaseRecyclerAdapter(Context context, int layoutRes, List<T> items) {
        // The caller's list is copied, so later changes to it do not reach the adapter; null
        // becomes an empty list.
        this.items = (items == null) ? new ArrayList<T>() : new ArrayList<T>(items);
        this.context = context;
        inflater = LayoutInflater.from(context);
        // A value of 0 means no layout was given, and the field is left unset.
        if (layoutRes != 0) {
            this.layoutRes = layoutRes;
        }
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Adds the new items to the end and redraws the whole list.
     */
    public void appendItems(List<T> newItems) {
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    /**
     * The adapter's own list is refilled rather than replaced, so the copy made in the constructor
     * stays the list in use.
     */
    public void setItems(List<T> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }



    public T getItem(int position) {
        return items.get(position);
    }

    /**
     * The position must be within 0..size-1; only that row is reported as removed.
     */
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
        return getItemType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null entry is not bound at all, so the holder keeps the content it showed before.
        if (items.get(position) == null) return;
        // This cast holds because onCreateViewHolder only returns BaseViewHolder instances.
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        // A later hook can overwrite views set by an earlier one, since all three bind the same
        // holder in sequence.
        bindItemWithPosition(viewHolder, items.get(position), position);
        bindItem(viewHolder, items.get(position));
        bindItemExtra(viewHolder, items.get(position));
    }

    // 忽略 payloads，始终完整绑定
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // These are the same steps as the two-argument overload, so a partial-change notification
        // still costs a full rebind.
        if (items.get(position) == null) return;
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        bindItemWithPosition(viewHolder, items.get(position), position);
        bindItem(viewHolder, items.get(position));
        bindItemExtra(viewHolder, items.get(position));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder = createDefaultViewHolder(parent, viewType);
        // The listener is read now, so a listener set later does not reach holders that already
        // exist.
        bindClickListener(baseViewHolder);
        return baseViewHolder;
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * This returns the live list, not a copy, so edits made through it need a manual notify call.
     */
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

    protected int layoutRes;

    protected OnItemClickListener itemClickListener;

    /**
     * 子类复写此方法，设置显示数据
     */
    protected void bindItemWithPosition(BaseViewHolder baseViewHolder, T item, int position) {
    };

    @Deprecated
    protected void bindItemExtra(BaseViewHolder baseViewHolder, T item) {
    }

    protected abstract void bindItem(BaseViewHolder baseViewHolder, T item);

    /**
     * RecyclerView.Adapter's default returns 0 for every position, so all rows share one view type
     * unless this is overridden.
     */
    protected int getItemType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * The default ignores viewType; a subclass overrides this to pick a layout per type.
     */
    protected BaseViewHolder createDefaultViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, layoutRes);
    }

    protected BaseViewHolder createItemViewHolder(ViewGroup parent, int itemLayoutRes) {
        // With a supplied view, every holder wraps that same View object instead of a fresh
        // inflation.
        if (emptyView == null){
            return new BaseViewHolder(context, inflateItemView(itemLayoutRes, parent));
        }else{
            return new BaseViewHolder(context, emptyView);
        }

    }

    protected View inflateItemView(int viewRes, ViewGroup container) {
        // Passing attachToRoot as false applies the parent's layout params while leaving
        // RecyclerView to add the view itself.
        return inflater.inflate(viewRes, container, false);
    }

    private void bindClickListener(final BaseViewHolder baseViewHolder) {
        if (itemClickListener != null) {
            baseViewHolder.itemView.setOnClickListener(v -> {
                // The position is read at click time rather than at creation because the holder is
                // recycled; NO_POSITION appears while the row is being removed or laid out.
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
        itemClickListener = listener;
    }
    //endregion
}
