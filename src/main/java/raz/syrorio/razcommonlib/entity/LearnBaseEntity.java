/*
 * Study summary: total time as an int, plus English stats held as strings that need parsing before
 * arithmetic.
 */
package raz.syrorio.razcommonlib.entity;

public class LearnBaseEntity {
    public int total_time; // 学习总时长(秒)
    public EnglishBean english;

    public static class EnglishBean {
        public String book_num;
        public String word_num;
        public String avg_read_score;
        public String quiz_correct_rate;
        public String pass_rate;
    }
}
