// Stand-in for ConvenientBanner 2.x (not served here): only what this app calls.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {

    /** @param position 数据中的位置 */
    void onItemClick(int position);
}
