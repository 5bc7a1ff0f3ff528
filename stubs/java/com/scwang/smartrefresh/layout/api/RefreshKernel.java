// Stand-in for SmartRefreshLayout 1.x (not served here): only what this app calls.
package com.scwang.smartrefresh.layout.api;

/** 刷新布局交给头部/底部的内核。 */
public interface RefreshKernel {

    RefreshLayout getRefreshLayout();
}
