package com.syrorio.raz.customview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 条目间距：new ItemSpaceDecoration(space).horizontal().build()
 * 横向列表在相邻条目之间留出左间距，纵向列表留出上间距
 */
public class ItemSpaceDecoration {

    private final int space;
    private boolean horizontal;

    public ItemSpaceDecoration(int space) {
        this.space = space;
    }

    public ItemSpaceDecoration horizontal() {
        horizontal = true;
        return this;
    }

    public RecyclerView.ItemDecoration build() {
        // The builder's values are copied into final locals, so calling horizontal() after build()
        // does not change a decoration that was already built.
        final int itemSpace = space;
        final boolean isHorizontal = horizontal;
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                // This covers the first item and also NO_POSITION (-1) for views that are being
                // removed, which get no offset.
                if (position <= 0) {
                    outRect.set(0, 0, 0, 0);
                } else if (isHorizontal) {
                    outRect.set(itemSpace, 0, 0, 0);
                } else {
                    outRect.set(0, itemSpace, 0, 0);
                }
            }
        };
    }
}
