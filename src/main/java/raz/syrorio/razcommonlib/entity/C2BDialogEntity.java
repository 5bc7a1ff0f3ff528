/*
 * Carries a display type, a number string, tip text and a popup flag.
 */
package raz.syrorio.razcommonlib.entity;

public class C2BDialogEntity {
    //1:弹窗 2:引导气泡框
    public int show_type;
    public String b_num;
    public String tips;
    // 0/1 C2B页面右上角的爱心按钮闪一闪
    public int is_popup;
}
