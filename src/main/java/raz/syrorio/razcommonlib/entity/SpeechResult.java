/*
 * Holds int scores for overall, integrity, fluency and pronunciation, plus a rear_tone string.
 */
package raz.syrorio.razcommonlib.entity;

public class SpeechResult {
    public String rear_tone;
    public int overall;
    public int integrity;
    public int fluency;
    public int pronunciation;

}
