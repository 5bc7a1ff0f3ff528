package raz.syrorio.razcommonlib.entity;

import com.google.gson.u.c_2;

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
    @c_2("read_num")
    public int readNum;
    public String username;
    @c_2("bean_num")
    public int beanNum;
    @c_2("create_time")
    public String createTime;
    @c_2("avg_scores")
    public String avgScores;
}
