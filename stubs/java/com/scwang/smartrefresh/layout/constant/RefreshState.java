// Stand-in for SmartRefreshLayout 1.x (not served here): only what this app calls.
package com.scwang.smartrefresh.layout.constant;

/** 刷新布局的状态。 */
public enum RefreshState {
    None,
    PullDownToRefresh,
    PullUpToLoad,
    ReleaseToRefresh,
    ReleaseToLoad,
    Refreshing,
    Loading,
    RefreshFinish,
    LoadFinish
}
