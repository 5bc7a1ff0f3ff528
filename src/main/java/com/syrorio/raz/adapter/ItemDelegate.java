package com.syrorio.raz.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;

public interface ItemDelegate<T extends RecyclerView.ViewHolder> {
    public T createViewHolder(ViewGroup parent);
    public long getItemGroupId(int position);
    public void bindViewHolder(T holder, int position);
}
