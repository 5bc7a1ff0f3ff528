/*
 * Holds a type code, a reading number and tip texts kept in a RegisterBindPhoneTipEntity.
 */
package raz.syrorio.razcommonlib.entity;

public class RegisterBindPhoneEntity {
    public int type;
    public String reading_number;
    public RegisterBindPhoneTipEntity tips;
}
