/*
 * Declares no fields or methods; it carries only its type.
 */
package raz.syrorio.razcommonlib.entity;

public class HomeActionEntity {
}
