/*
 * Carries a single unread notification count, left at zero when the key is absent.
 */
package raz.syrorio.razcommonlib.entity;

public class UnreadNotificationEntity {
    public int count;
}
