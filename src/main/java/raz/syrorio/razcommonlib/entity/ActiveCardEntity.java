/*
 * Plain record of an activity card: numeric id, status and phase, a description, and start and end
 * dates kept as text.
 */
package raz.syrorio.razcommonlib.entity;

public class ActiveCardEntity {
    /**
     * activity_id : 6
     * desc : 活动
     * end_date : 2018-07-08 12:01:46
     * start_date : 2018-07-08 12:01:46
     * status : -1
     */

    public int id;
    public String desc;
    public String end_date;
    public String start_date;
    public int status;
    public int phase;
}
