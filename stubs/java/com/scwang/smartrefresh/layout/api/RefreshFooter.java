// Stand-in for SmartRefreshLayout 1.x (not served here): only what this app calls.
package com.scwang.smartrefresh.layout.api;

/** 加载底部。 */
public interface RefreshFooter extends RefreshInternal {

    void onPulling(float percent, int offset, int footerHeight, int extendHeight);

    void onReleasing(float percent, int offset, int footerHeight, int extendHeight);

    void onReleased(RefreshLayout refreshLayout, int footerHeight, int extendHeight);
}
