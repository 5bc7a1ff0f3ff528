/*
 * Holds one entry with its type, texts, images, an h5_url, pop and orientation values, an
 * EventEntity detail and route data.
 */
package raz.syrorio.razcommonlib.entity;

public class TestHomeEntity {

    public int type;
    public String name;
    public String content;
    public String top_img;
    public String button;
    public String h5_url;
    public String img;
    public int is_pop;
    public int orientation;
    public EventEntity detail;

    public String ext_id;
    public String finish_number;
    public String route;
}
