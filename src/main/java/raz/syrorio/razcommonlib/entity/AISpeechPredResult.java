/*
 * Holds four integer scores and a list of SentDetail entries, all as public fields.
 */
package raz.syrorio.razcommonlib.entity;

import java.util.List;

public class AISpeechPredResult {
    public int overall;
    public int pron;
    public int fluency;
    public int integrity;
    public List<SentDetail> details;
}
