/*
 * Holds one ranking row with class, school, name and portrait, a count and an integer rank.
 */
package raz.syrorio.razcommonlib.entity;

public class RankMainEntity {
    public String class_name;
    public String name;
    public int num;
    public int rank;
    public String school_name;
    public String username;
    public String portrait;
}
