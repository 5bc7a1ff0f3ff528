/*
 * One home dialog: popup flag, texts, button labels, type, route or web target, images,
 * orientation and an embedded event.
 */
package raz.syrorio.razcommonlib.entity;

public class HomeDialogEntity {
    public int is_pop;
    public String name;
    public String top_img;
    public String content;
    public String left_button;
    public String right_button;
    public int type;
    public String route;
    public String h5_url;
    public String ext_id;
    public String img;
    public int orientation;
    public EventEntity detail;
}
