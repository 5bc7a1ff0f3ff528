/*
 * Book list item that combines server fields with local state: downloadState starts at 0 and
 * progress at -1 until set, and time holds when the item was saved. Ids are ints, while read_num
 * stays a string.
 */
package raz.syrorio.razcommonlib.entity;

public class BookBean {
    public int downloadState = 0;//下载状态,默认是0
    public String zipfile;//下载链接
    public long time;//保存时间
    public String name;
    public int cid;//分类id
    public String pic;
    public String author;
    public int bid;//图书id
    public int is_readed;//是否已经读过
    public int is_locked;//是否解锁
    public int is_new;
    public String key;
    public String read_num;
    public int words_num;
    public String intro;
    public String brief_des;
    public String theme;
    public String level;
    public int read_times;
    public String book_name;
    public int progress = -1; // 没有进度
    public String subject;
    public String cat_name;
    public int orientation;
    public String create_time;
}
