/*
 * A plain ScrollView subclass with the three standard constructors; it adds no behavior, so it
 * scrolls exactly as ScrollView does.
 */
package com.syrorio.raz.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 登录页的滚动容器（布局中 scLogin）
 */
public class ObservableScrollView extends ScrollView {

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
