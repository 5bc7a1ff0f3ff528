/*
 * Describes one banner entry: display data, an h5 link or app route, popup and remind flags, and
 * an attached event detail.
 */
package raz.syrorio.razcommonlib.entity;

public class BannerEntity {
    public int id;
    public int type;
    public String name;
    public String img;
    public String h5_url;
    /**
     * is_pop 是否弹窗
     */
    public int is_pop;
    public String route;
    public int orientation;//横排方式
    public int remind;
    /**
     * ext_id ："http://"    "3" 拼接为"http://"+  "3"
     */
    public String ext_id;

    public EventEntity detail;
}
