/*
 * Pairs an integer cid with a name, both public and set directly.
 */
package raz.syrorio.razcommonlib.entity;

public class CatEntityV3 {
    public int cid;
    public String name;
}
