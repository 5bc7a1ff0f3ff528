/*
 * Groups a list of BeanTaskEntity tasks under one category name and its integer type, mapped from
 * snake_case JSON keys.
 */
package raz.syrorio.razcommonlib.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BeanTaskCategoryEntity {
    @SerializedName("task_list")
    public List<BeanTaskEntity> taskList;

    @SerializedName("task_category")
    public String taskCategory;//任务大类别名称 （"教师任务"，"亲子任务"，"平台任务"）

    @SerializedName("task_type")
    public int taskType;// 任务大类别每日周任务 --> 1 新手指引 --> 2 募集做书 --> 3 还是这个主题好看 --> 4
}
