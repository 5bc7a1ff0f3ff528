/*
 * A single int overall score, 0 when unset.
 */
package raz.syrorio.razcommonlib.entity;

/**
 * 流利度
 */
public class Fluency {
    public int overall;
}
