package com.syrorio.raz.view;

import java.util.List;

import raz.talcloud.razcommonlib.entity.BookBean;

public interface BookListCallback extends ContentView {

    void showBooks(List<BookBean> books);
}
