// Stand-in for MagicIndicator (not served here): only what this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

/** 一个标签在标签行中的位置，以及其文字内容的位置。 */
public class PositionData {
    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;
    public int mContentLeft;
    public int mContentTop;
    public int mContentRight;
    public int mContentBottom;

    public int width() {
        return mRight - mLeft;
    }

    public int horizontalCenter() {
        return mLeft + width() / 2;
    }
}
