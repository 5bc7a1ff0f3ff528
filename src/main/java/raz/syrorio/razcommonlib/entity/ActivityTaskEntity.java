/*
 * Describes one activity task entry: book and category ids and names, a cover picture, a week
 * number, a scheduled time string and an is_finish flag kept as an int.
 */
package raz.syrorio.razcommonlib.entity;

public class ActivityTaskEntity {
    /**
     * activity_book_id : 47
     * bid : 4
     * cat_name : A1M1父母
     * is_finish : 0
     * orientation : 21
     * specify_time : 2019-05-10 00:00:00
     * week_num : 1
     */

    public int activity_book_id;
    public int bid;
    public String cat_name;
    public int is_finish;
    public int orientation;
    public String pic;
    public String specify_time;
    public String book_name;
    public int week_num;
}
