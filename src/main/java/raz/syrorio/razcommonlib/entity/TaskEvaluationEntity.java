/*
 * Holds one evaluation report entry with its name, level, status and time span.
 */
package raz.syrorio.razcommonlib.entity;

public class TaskEvaluationEntity {
    /**
     * These four constants are the values the status field takes, 1 through 4.
     */
    public static final int TASKNOTSTART = 1;//未开始
    public static final int TASKDOING = 2;//进行中
    public static final int TASKOVERTIME = 3;//过期
    public static final int TASKDONE = 4;//已完成

    public String report_id;
    public String report_url;
    public String name;
    public String level;
    public int status;//1=未开始 2=进行中 3=过期 4=已完成
    public String start_time;
    public String end_time;
}
