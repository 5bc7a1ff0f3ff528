package raz.syrorio.razcommonlib.entity;

import com.google.gson.u.c_2;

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

    @c_2("id")
    public String id;
    @c_2("section")
    public List<String> section;
    @c_2("quiz")
    public List<QuizEntity> quiz;
    @c_2("level_id")
    public String levelId;
    @c_2("level_name")
    public String levelName;
    @c_2("type")
    public int type;
    @c_2("img")
    public List<String> img;
}
