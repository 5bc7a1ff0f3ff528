package raz.syrorio.razcommonlib.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Gson fills this from JSON. Fields from id to current match their keys by name, and only
 * itemDetail is renamed.
 */
public class TestStartEntity {

    /**
     * id:1
     * content:标题
     * status:2  1开放测评   2完成测评
     * type:1    1到ipad使用测评  2跳转h5测评      
     * url:完成测评的url,如果status=1，可以不用
     * current:    考试小标题
     * item_detail:{
     *                 id:
     *                 level_id:等级id
     *                 level_name:等级名称
     *                 type:题型id 1:看图猜人物，2：看图猜单词，3：看图猜句子，
     *                 section:考试section列表
     *                 img:[],
     *                 quiz:[]
     *              }
     */
    public String id;
    public String content;
    /**
     * Per the notes above, 1 means the test is open and 2 means it is finished.
     */
    public int status;
    /**
     * Per the notes above, 1 runs the test in the app and 2 jumps to an H5 page.
     */
    public int type;
    /**
     * Per the notes above, this is only needed once status is 2.
     */
    public String url;
    public String current;
    @SerializedName("item_detail")
    public TestTopicEntity itemDetail;
}
