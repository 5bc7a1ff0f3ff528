/*
 * Holds the content text and the left and right button labels of a tip.
 */
package raz.syrorio.razcommonlib.entity;

public class RegisterBindPhoneTipEntity {
    public String content;
    public String left_button;
    public String right_button;
}
