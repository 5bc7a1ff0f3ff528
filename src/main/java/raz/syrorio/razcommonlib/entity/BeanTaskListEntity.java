/*
 * Top level of the bean task data: bean totals, the month score, received and unreceived medal
 * counts, and the task categories, each a BeanTaskCategoryEntity. wait_to_get_bean is mapped even
 * though the sample above leaves it out.
 */
package raz.syrorio.razcommonlib.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BeanTaskListEntity {
    /**
     * bean_total : 0
     * month_score : 3
     * receive_medal : 0
     * un_receive_medal : 0
     */

    @SerializedName("bean_total")
    public int beanTotal;
    @SerializedName("wait_to_get_bean")
    public int waitToGetBean;
    @SerializedName("month_score")
    public int monthScore;
    @SerializedName("receive_medal")
    public int receiveMedal;
    @SerializedName("un_receive_medal")
    public int unReceiveMedal;
    @SerializedName("bean_task_list")
    public List<BeanTaskCategoryEntity> beanTaskList;
}
