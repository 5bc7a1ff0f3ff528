/*
 * One chart point: a total with a date and start and end day strings.
 */
package raz.syrorio.razcommonlib.entity;

public class LearnChartEntity {
    public int total; // 学习时长(秒)
    public String date;
    public String start_day;
    public String end_day;
}
