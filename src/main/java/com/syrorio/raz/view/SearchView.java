/*
 * Callbacks for a list of found books and for the search keyword string.
 */
package com.syrorio.raz.view;

import java.util.List;

import raz.syrorio.razcommonlib.entity.BookBean;

public interface SearchView extends ContentView {

    void showSearchBooks(List<BookBean> bookList);

    /**
     * 搜索关键词
     */
    void showSearchKeyword(String keyword);
}
