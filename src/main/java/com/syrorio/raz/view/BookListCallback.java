/*
 * Hands an implementing screen the list of books to display.
 */
package com.syrorio.raz.view;

import java.util.List;

import raz.syrorio.razcommonlib.entity.BookBean;

public interface BookListCallback extends ContentView {

    void showBooks(List<BookBean> books);
}
