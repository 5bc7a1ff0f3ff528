/*
 * Holds one ranking row for a book: the name, portrait, score and update time, all as text.
 */
package raz.syrorio.razcommonlib.entity;

public class RankEntity {
    public String book_id;
    public String name;
    public String portrait;
    public String read_score;
    public String update_time;
    public String username;
}
