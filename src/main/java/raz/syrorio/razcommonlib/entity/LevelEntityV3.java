/*
 * An integer cid with a name, the same shape as CatEntityV3.
 */
package raz.syrorio.razcommonlib.entity;

public class LevelEntityV3 {
    public int cid;
    public String name;
}
