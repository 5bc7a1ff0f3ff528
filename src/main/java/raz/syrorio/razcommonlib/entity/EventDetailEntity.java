/*
 * Event detail page data: header and share fields, a reminder flag, total and finished counts,
 * date strings, today's and tomorrow's task, missed tasks, calendar and weekly summaries.
 */
package raz.syrorio.razcommonlib.entity;

import java.util.List;

/**
 * 活动详情
 */
public class EventDetailEntity {
    public String header_img_url;
    public String rule_url;
    public String share_url;
    public String share_title;
    public String share_content;
    public String share_image;
    public int message_remind; // 1:开启提醒
    public int all_count;
    public int finish_count;
    public String today;
    public String start_time;
    public String end_time;
    public ActivityTaskEntity today_task;
    public ActivityTaskEntity tomorrow_task;
    public List<ActivityTaskEntity> miss_task;
    public List<ActivityTaskEntity> calendar;
    public List<EventWeekEntity> week_data;
}
