/*
 * Holds one detail row with balance, creation time, name, prize name and score, all as strings.
 */
package raz.syrorio.razcommonlib.entity;

public class SnowBeanDetailEntity {

    public String balance;
    public String create_time;
    public String name;
    public String prize_name;
    public String score;

}
