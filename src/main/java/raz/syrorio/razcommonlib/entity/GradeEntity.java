/*
 * Name and grade number, supplied by its only constructor; there is no empty one.
 */
package raz.syrorio.razcommonlib.entity;

public class GradeEntity {
    public String name;
    public int grade;

    public GradeEntity(String name, int grade) {
        this.name = name;
        this.grade = grade;
    }
}
