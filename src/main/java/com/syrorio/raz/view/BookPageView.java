/*
 * Receives the book list that belongs to a given page index.
 */
package com.syrorio.raz.view;

import java.util.List;

import raz.syrorio.razcommonlib.entity.BookBean;

public interface BookPageView extends ContentView {

    void showBooksAt(int index, List<BookBean> bookList);
}
