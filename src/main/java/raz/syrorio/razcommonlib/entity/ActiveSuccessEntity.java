/*
 * Carries an end_time value and a phase number; end_time stays a String.
 */
package raz.syrorio.razcommonlib.entity;

public class ActiveSuccessEntity {

    /**
     * end_time : 1530939732
     */

    public String end_time;
    public int phase;
}
