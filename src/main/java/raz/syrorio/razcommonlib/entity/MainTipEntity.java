/*
 * Popup tip: int flag and type, tip text and two button labels.
 */
package raz.syrorio.razcommonlib.entity;

public class MainTipEntity {
    public int is_popup;
    public int pop_type;
    public String tips;
    public String left_button;
    public String right_button;
}
