// Stand-in for SnappySmoothScroller (com.nshmura.snappysmoothscroller, not served here): only what this app calls.
package com.nshmura.snappysmoothscroller;

/** 平滑滚动时让目标项按 SnapType 停靠的 LayoutManager。 */
public interface SnappyLayoutManager {

    void setSnapType(SnapType snapType);
}
