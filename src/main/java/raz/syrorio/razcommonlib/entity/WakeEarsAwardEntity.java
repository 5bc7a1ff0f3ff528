package raz.syrorio.razcommonlib.entity;

import com.google.gson.annotations.SerializedName;

public class WakeEarsAwardEntity {

    /**
     * id : 1
     * prize_id : 1
     * name : 奖品名字
     * img : 图片
     * type : 类型
     */

    public String id;
    /**
     * Only prize_id is renamed. The other fields match their JSON keys directly.
     */
    @SerializedName("prize_id")
    public String prizeId;
    public String name;
    public String img;
    public int type;
}
