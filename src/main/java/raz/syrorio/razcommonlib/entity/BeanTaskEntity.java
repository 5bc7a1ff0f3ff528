package raz.syrorio.razcommonlib.entity;

import com.google.gson.annotations.SerializedName;

/**
 * One task row. Its redirectLink follows the BannerEntity shape shown in the sample JSON.
 */
public class BeanTaskEntity {

    public int id;
    /**
     * name : 阅读3本精品绘本
     */

    public String name;//任务名称
    /**
     * pic : xxx.jpg
     */
    @SerializedName("button_title")
    public String buttonTitle;
    public String pic;//任务图标
    /**
     * score : 总分
     */

    //0 页面不变 （不是本任务不请求接口）/ 2 弹窗
    /**
     * 0.未完成(默认跳转) 1进行中(老师推荐)
     * 2已完成(去领取) 3 已完成(灰色不可点击)
     * 4.老师布置 5.有资格参与活动（已经报名）
     * 6.没有资格参与活动 （有教师权限的）（不推荐去学习）
     * 7.无资格(不推荐去学习)
     * 8.老师任务 (推荐去学习)
     */
    public int score; // 是否完成 0  -1 不展示 1
    /**
     * status : -1
     * <p>
     * //Android 跳转规则？？? 0 页面不变 （不是本任务不请求接口）/ 2 弹窗
     */

    public int status;
    /**
     * 任务完成次数
     */
    @SerializedName("task_finish_num")
    public int taskFinishNum;
    /**
     * limit_num : 1--->总的限制次数
     */

    @SerializedName("limit_num")
    public int limitNum;
    /**
     * description : description str
     */

    public String description;//任务描述
    /**
     * redirect_link : {"id":2,"type":1,"name":"","img":"","h5_url":"","is_pop":1,"route":"/bookpage","orientation":21,"detail":{"book_id":1,"page":1,"category_id":2}}
     */

    @SerializedName("redirect_link")
    public BannerEntity redirectLink;
    /**
     * task_receive_score : 3
     */

    @SerializedName("task_receive_score")
    public int taskReceiveScore;//（点击显示）；

    private int taskType;

    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }
}
