// Stand-in for SmartRefreshLayout 1.x (not served here): only what this app calls.
package com.scwang.smartrefresh.layout.api;

/** 刷新布局：结束刷新/加载（延时毫秒后收起头部/底部）。 */
public interface RefreshLayout {

    RefreshLayout finishRefresh(int delayed);

    RefreshLayout finishLoadMore(int delayed);
}
