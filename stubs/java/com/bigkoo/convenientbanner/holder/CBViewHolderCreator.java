// Stand-in for ConvenientBanner 2.x (not served here): only what this app calls.
package com.bigkoo.convenientbanner.holder;

/** 每一页需要视图时创建一个新的 Holder。 */
public interface CBViewHolderCreator {

    Holder createHolder();
}
