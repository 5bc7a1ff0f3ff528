package raz.syrorio.razcommonlib.entity;

/**
 * Field names match the JSON keys directly, so renaming a field changes what Gson reads.
 */
public class TestTaskEntity {

    /**
     * ext_id : 1
     * route : syrorio.raz.student.setting.sys_msg.sys_msg_group_activity.SchoolTestActivity
     * h5_url :
     * img :
     * name : 学校等级测评
     * content : 预计需要 1,00分钟
     * level_report_id : 1
     * student_level_id : 1
     * orientation:
     * type : 1
     * end_time : 2019-09-18 00:00:00
     * detail : 事件，可能不存在
     */

    public String ext_id;
    public String route;
    public String h5_url;
    public String img;
    public String name;
    public String content;
    public String level_report_id;
    public String student_level_id;
    public int orientation;
    public int type;
    public String end_time;
    /**
     * The response may omit detail, which leaves this null.
     */
    public EventEntity detail;
}
