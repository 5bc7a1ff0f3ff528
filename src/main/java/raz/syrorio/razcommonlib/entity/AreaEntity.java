/*
 * Pairs a district name with its integer area code.
 */
package raz.syrorio.razcommonlib.entity;

public class AreaEntity {
    public String district;//名称
    public int area_code;//地区代码
}
