// Stand-in for SmartRefreshLayout 1.x (not served here): only what this app calls.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/** 头部和底部共有的回调。 */
public interface RefreshInternal {

    View getView();

    SpinnerStyle getSpinnerStyle();

    void setPrimaryColors(int... colors);

    void onInitialized(RefreshKernel kernel, int height, int extendHeight);

    void onHorizontalDrag(float percentX, int offsetX, int offsetMax);

    void onStartAnimator(RefreshLayout refreshLayout, int height, int extendHeight);

    /** @return 完成状态停留的毫秒数 */
    int onFinish(RefreshLayout refreshLayout, boolean success);

    boolean isSupportHorizontalDrag();

    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);
}
