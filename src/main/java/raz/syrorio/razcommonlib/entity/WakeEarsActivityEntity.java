package raz.syrorio.razcommonlib.entity;

public class WakeEarsActivityEntity {

    /**
     * id : 0
     * img : 图片
     * is_pop : 1 是否弹出
     * left_btn : {"name":"去查看","route":"路由"}   左边按钮文字和路由
     * right_btn : {"name":"知道了","route":""}   右边按钮文字和路由
     */

    public int id;
    public String img;
    /**
     * Per the notes above, 1 means the popup is shown.
     */
    public int is_pop;
    /**
     * Reuses BannerEntity to carry each button's name and route.
     */
    public BannerEntity left_btn;
    public BannerEntity right_btn;
}
