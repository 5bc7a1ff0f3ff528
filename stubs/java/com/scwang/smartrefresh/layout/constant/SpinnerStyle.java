// Stand-in for SmartRefreshLayout 1.x (not served here): only what this app calls.
package com.scwang.smartrefresh.layout.constant;

/** 头部/底部的移动方式：随内容一起平移。 */
public enum SpinnerStyle {
    Translate
}
