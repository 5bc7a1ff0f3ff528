package com.syrorio.raz.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public interface ItemDelegate<T extends RecyclerView.ViewHolder> {
    public T createViewHolder(ViewGroup parent);
    public long getItemGroupId(int position);
    public void bindViewHolder(T holder, int position);
}
