/*
 * Groups six text fields and a list of Parts records from the db package into one plain holder.
 */
package raz.syrorio.razcommonlib.entity;

import java.util.List;

import raz.syrorio.razcommonlib.db.Parts;

public class Symbols {
    public String ph_en;
    public String ph_am;
    public String ph_tts_mp3;
    public String ph_en_mp3;
    public String ph_am_mp3;
    public String ph_other;
    public List<Parts> parts;

}
