/*
 * Pairs a list of level names with the list of BookBean results of one search.
 */
package raz.syrorio.razcommonlib.entity;

import java.util.List;

public class SearchResult {

    public List<String> level_name;
    public List<BookBean> list;
}
