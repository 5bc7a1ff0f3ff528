/*
 * A contract for creating a holder of type T, giving an id per position, and binding a header
 * holder.
 */
package com.syrorio.raz.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;

public interface ItemDelegate<T extends RecyclerView.ViewHolder> {
    public T createViewHolder(ViewGroup parent);
    public long getItemId2(int position);
    public void onBindHeaderViewHolder(T holder, int position);
}
