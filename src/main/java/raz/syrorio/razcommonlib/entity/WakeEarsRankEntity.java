/*
 * One row of a ranking list, read by Gson from JSON, with reading and bean counts as ints.
 */
package raz.syrorio.razcommonlib.entity;

import com.google.gson.annotations.SerializedName;

public class WakeEarsRankEntity {

    /**
     * name :
     * read_num : 20
     * username :
     * bean_num : 12
     * create_time : 2018-10-31 15:01:18
     * avg_scores : 100
     */

    public String name;
    @SerializedName("read_num")
    public int readNum;
    public String username;
    @SerializedName("bean_num")
    public int beanNum;
    @SerializedName("create_time")
    public String createTime;
    /**
     * avgScores is a String although the sample shows a number; Gson reads a JSON number into it
     * as text.
     */
    @SerializedName("avg_scores")
    public String avgScores;
}
