/*
 * One book slot in an event: the book, status code, labels and score.
 */
package raz.syrorio.razcommonlib.entity;

public class EventBookEntity {
    public BookDetailEntity book_detail;
    public int status; // 0:未解锁 1:当前 2:未完成 3:已完成
    public String title;
    public String tip;
    public int read_score;
}
