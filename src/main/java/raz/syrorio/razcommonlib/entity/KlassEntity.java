/*
 * A class code with its display name, both strings.
 */
package raz.syrorio.razcommonlib.entity;

/**
 * 老师名下的班级
 */
public class KlassEntity {
    public String class_code;
    public String class_name;
}
