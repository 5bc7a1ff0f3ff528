/*
 * A section title with the books listed under it.
 */
package raz.syrorio.razcommonlib.entity;

import java.util.List;

public class PhonicsEntity {
    public String section;
    public List<BookBean> list;
}
