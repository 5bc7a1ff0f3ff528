/*
 * Holds one test item read by Gson from JSON; TestStartEntity nests it as its item_detail,
 * carrying the level, question type, sections, images and quizzes.
 */
package raz.syrorio.razcommonlib.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TestTopicEntity {

    /**
     * id：uuid
     * level_id:等级id
     * level_name:等级名称
     * type:题型id 1:看图猜人物，2：看图猜单词，3：看图猜句子，
     * section:考试section列表
     * img:[],
     * quiz:[]
     */

    @SerializedName("id")
    public String id;
    /**
     * None of the three list fields has a default value, so a list stays null when its key is
     * absent from the JSON.
     */
    @SerializedName("section")
    public List<String> section;
    @SerializedName("quiz")
    public List<QuizEntity> quiz;
    @SerializedName("level_id")
    public String levelId;
    @SerializedName("level_name")
    public String levelName;
    @SerializedName("type")
    public int type;
    @SerializedName("img")
    public List<String> img;
}
