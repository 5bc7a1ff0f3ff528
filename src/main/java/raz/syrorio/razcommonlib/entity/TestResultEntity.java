/*
 * Holds one assessment result as Gson maps it from JSON, with every value kept as a String,
 * including the numeric id shown in the sample.
 */
package raz.syrorio.razcommonlib.entity;

import com.google.gson.annotations.SerializedName;

public class TestResultEntity {

    /**
     * id : 2
     * level_name : 不需要再评估
     * duration :
     * more_than :
     */

    @SerializedName("id")
    public String id;
    @SerializedName("level_name")
    public String levelName;
    @SerializedName("duration")
    public String duration;
    @SerializedName("more_than")
    public String moreThan;
}
