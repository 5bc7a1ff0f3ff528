/*
 * A notification whose status is a string, so compare it with "1", not 1.
 */
package raz.syrorio.razcommonlib.entity;

public class NotificationEntity {
    public String id;
    public String content;
    public String create_time;
    public String status; // 0:未读 1:已读
}
