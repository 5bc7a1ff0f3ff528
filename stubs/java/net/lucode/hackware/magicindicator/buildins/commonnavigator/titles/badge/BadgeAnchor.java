// Stand-in for MagicIndicator (not served here): only what this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

/** 角标对齐的基准线。 */
public enum BadgeAnchor {
    /** 标签文字的右边 */
    CONTENT_RIGHT,
    /** 角标中心对齐标签上边缘 */
    TOP_EDGE_CENTER_Y
}
