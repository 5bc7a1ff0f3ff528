// Stand-in for SnappySmoothScroller (com.nshmura.snappysmoothscroller, not served here): only what this app calls.
package com.nshmura.snappysmoothscroller;

/** 平滑滚动到目标项后，目标项停靠的位置。 */
public enum SnapType {
    CENTER
}
