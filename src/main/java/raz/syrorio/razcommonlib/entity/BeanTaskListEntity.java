package raz.syrorio.razcommonlib.entity;

import com.google.gson.u.c_2;

import java.util.List;

public class BeanTaskListEntity {
    /**
     * bean_total : 0
     * month_score : 3
     * receive_medal : 0
     * un_receive_medal : 0
     */

    @c_2("bean_total")
    public int beanTotal;
    @c_2("wait_to_get_bean")
    public int waitToGetBean;
    @c_2("month_score")
    public int monthScore;
    @c_2("receive_medal")
    public int receiveMedal;
    @c_2("un_receive_medal")
    public int unReceiveMedal;
    @c_2("bean_task_list")
    public List<BeanTaskCategoryEntity> beanTaskList;
}
