/*
 * Holds integer overall, pron and integrity scores, a Fluency object and WordDetail entries; here
 * fluency is an object, not an int.
 */
package raz.syrorio.razcommonlib.entity;

import java.util.List;

public class AISpeechResult {
    public int overall;
    public int pron;
    public Fluency fluency;
    public int integrity;
    public List<WordDetail> details;
}
