/*
 * View contract for a list of books plus the current page index.
 */
package com.syrorio.raz.view;

import java.util.List;

import raz.syrorio.razcommonlib.entity.BookBean;

public interface BookListView extends ContentView{

    void showBooks(List<BookBean> list);

    void showPageIndex(int index);
}
