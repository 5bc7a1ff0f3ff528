/*
 * Holds one test history entry. The @SerializedName fields map snake_case JSON keys to camelCase
 * field names, and the other fields use their own names as keys.
 */
package raz.syrorio.razcommonlib.entity;

import com.google.gson.annotations.SerializedName;

public class TestHistoryEntity {

    public String id;
    public String name;
    @SerializedName("level_name")
    public String levelName;
    public String time;
    @SerializedName("end_time")
    public String endTime;
    public int role;
    public String report_url;
    @SerializedName("start_time")
    public String startTime;
}
