/*
 * A book with its note count; orientation is kept as text.
 */
package raz.syrorio.razcommonlib.entity;

public class NoteBookBean {
    public int bid;
    public String book_name;
    public String pic;
    public String orientation;
    public int num; // 笔记条数
}
