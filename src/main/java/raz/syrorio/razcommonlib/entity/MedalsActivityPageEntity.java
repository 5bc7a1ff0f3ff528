/*
 * Medal wall page data: totals, a year and a month summary, unclaimed and claimed medal lists, and
 * share texts.
 */
package raz.syrorio.razcommonlib.entity;

import java.util.List;

/**
 * 勋章墙
 */
public class MedalsActivityPageEntity {
    public int total_score;
    public int total_medal;
    public YearMedalBean year_medal;
    public MonthMedalBean month_medal;
    public List<MedalEntity> un_receive_list; // 待领取
    public List<MedalEntity> receive_list;
    public String medal_wall_share_url;
    public String medal_wall_share_title;
    public String medal_wall_share_subtitle;

    /**
     * The year and month beans have matching shapes but are separate types, so one cannot be
     * passed where the other is expected.
     */
    public static class YearMedalBean {
        public int year_score;
        public String hint_message;
        public String medal_url;
    }

    public static class MonthMedalBean {
        public int month_score;
        public String hint_message;
        public String medal_url;
    }
}
