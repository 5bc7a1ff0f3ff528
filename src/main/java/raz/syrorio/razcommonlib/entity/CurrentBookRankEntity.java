/*
 * One ranking row: user, score as text, rank, update time and a done flag.
 */
package raz.syrorio.razcommonlib.entity;

public class CurrentBookRankEntity {
    public String name;
    public String portrait;
    public String read_score;
    public int rank;
    public String update_time;
    public int has_done; // 1: 已读
}
