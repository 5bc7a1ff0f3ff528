/*
 * Holds one score record for a book: sub-scores, durations, finish flags, progress and pass data,
 * with no behavior of its own.
 */
package raz.syrorio.razcommonlib.entity;

public class ScoreInfoEntity {
    public String quiz_score;  //测验分数
    public String pronounce; //发音
    public String fluency; //流利度
    public String integrity; //完整度
    public String voice_paths; //发音录音路径
    public String avg_score; //平均分
    public String update_time; //最后更新时间
    public String subject;
    public String book_id; //绘本id
    public int status;
    public String read_duration; //阅读时长
    public float read_score;    //阅读总分
    public int id;
    public String username;
    public String create_time;
    public String look_duration; //查看时长
    public float pass_percent; //通过百分比
    public String read_finish; //是否读完
    public String look_finish; //查看是否做完
    public int total;
    public int words_num;
    /**
     * Starts as the text "0", so an object built without a progress value reads as zero instead of
     * null.
     */
    public String progress="0";
    public int is_passed;
    public String read_score_data;
    /**
     * These fields are typed Object, so they hold whatever value is assigned without a fixed
     * shape. Callers must check the runtime type before use.
     */
    public Object read_index;
    public Object look_index;
    public Object quiz_index;
    public Object integrity_data;
    public Object fluency_data;
    public Object pronounce_data;
    public Object quiz_detail;
    public Object quiz_duration;
    public Object quiz_finish;

}
