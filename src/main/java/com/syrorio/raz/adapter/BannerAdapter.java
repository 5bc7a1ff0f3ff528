/*
 * Binds banner entries into a recycler list, each row showing an image, a name and a badge that
 * shows only while the entry's remind count is above zero. The remind count can be set by list
 * position or by route string. Each change notifies only that one row, so only that row rebinds.
 */
package com.syrorio.raz.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.syrorio.raz.R;
import com.syrorio.raz.util.ImageUtils;

import java.util.List;

import raz.syrorio.razcommonlib.entity.BannerEntity;

public class BannerAdapter extends BaseRecyclerAdapter<BannerEntity> {
    public BannerAdapter(Context context,List<BannerEntity> items) {
        super(context, R.layout.item_action, items);
    }

    @Override
    protected void bindItem(BaseViewHolder holder, BannerEntity item) {
        ImageView imageView = (ImageView) holder.findView(R.id.icon);
        holder.setVisible(R.id.ivBadge,item.remind>0);
        ImageUtils.loadImage(context,item.img,imageView);
        holder.setText(R.id.tvName, item.name);
    }

    public void setRemindByRoute(String route, int num){
        int index = indexOfRoute(route);
        // The check mainly filters out the -1 that indexOfRoute returns when nothing matches, so
        // an unknown route leaves every item untouched.
        if(index>-1 && index<items.size())setRemind(index,num);
    }

    public int indexOfRoute(String route){
        for (int i=0;i<items.size();i++){
            // The first match wins, so when several items share a route, only the earliest row
            // gets its remind count changed.
            if(route.equals(items.get(i).route)){
                return i;
            }
        }
        return -1;
    }

    public void setRemind(int index, int num){
        getItem(index).remind = num;
        notifyItemChanged(index);
    }

    public void clearRemind(int index){
        getItem(index).remind = 0;
        notifyItemChanged(index);
    }
}
