// Stand-in for ConvenientBanner 2.x (not served here): only what this app calls.
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

/** 一页轮播图的视图：先创建视图，再按位置填入数据。 */
public interface Holder<T> {

    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
