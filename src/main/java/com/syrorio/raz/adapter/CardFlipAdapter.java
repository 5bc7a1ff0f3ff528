/*
 * Binds each row, a list of image URLs, to the front and back faces of a card, and gives both
 * faces a large camera distance so rotating them keeps the perspective mild. The root view's tag
 * is given a starting value of 0 when it has none.
 */
package com.syrorio.raz.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.syrorio.raz.R;
import com.syrorio.raz.util.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class CardFlipAdapter extends BaseRecyclerAdapter<List<String>> {

    public CardFlipAdapter(Context context) {
        super(context, R.layout.item_home_en, new ArrayList<>());

    }

    @Override
    protected void bindItem(BaseViewHolder helper, List<String> item) {

        View flRoot = helper.findView(R.id.fl_root);
        ImageView imageView1 = (ImageView) helper.findView(R.id.ivBack);
        ImageView imageView2 = (ImageView) helper.findView(R.id.ivFront);

        applyCameraDistance(imageView2, imageView1);
        ImageUtils.loadImageOptionalCrop(context, item.get(0), imageView2, R.mipmap.default_img, false);
        // 1 % size picks index 1 for lists of two or more and index 0 for a one-element list, so a
        // single URL shows on both faces; an empty list fails at get(0) above.
        ImageUtils.loadImageOptionalCrop(context, item.get(1 % item.size()), imageView1, R.mipmap.default_img, false);
        Object tag = flRoot.getTag();
        if(tag!=null){
            flRoot.setTag(tag);
        }
        else {
            // The tag starts at 0 only when absent; an existing tag is kept, so state held there
            // survives rebinding.
            flRoot.setTag(0);
        }



    }

    private void applyCameraDistance(View frontView, View mBackView) {

        float density = context.getResources().getDisplayMetrics().density;
        // Scales with density: at density 2.0 the distance is 8000 × 2 × 2 = 32000.
        float distance = 8000 * density * 2;

        frontView.setCameraDistance(distance);
        mBackView.setCameraDistance(distance);
    }
}
