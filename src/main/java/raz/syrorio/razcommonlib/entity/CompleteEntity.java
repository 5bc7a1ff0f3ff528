/*
 * Holds a single public message string and nothing else.
 */
package raz.syrorio.razcommonlib.entity;

public class CompleteEntity {
    public String message;
}
