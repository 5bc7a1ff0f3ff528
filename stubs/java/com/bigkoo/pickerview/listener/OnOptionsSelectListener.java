// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served here): only what this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {

    /** 确定时回调三级选项的位置（本条件选择器只有一级，后两级为 0）。 */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
