/*
 * Holds a look index, a finish flag and a duration, and is Serializable so Java serialization can
 * write it whole.
 */
package raz.syrorio.razcommonlib.entity;

import java.io.Serializable;

public class ReadCNCommitBean implements Serializable {
    public int look_index;
    public int look_finish;
    public long look_duration;
}
