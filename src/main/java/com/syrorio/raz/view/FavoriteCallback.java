/*
 * Hands an implementing screen the list of favourite books to show.
 */
package com.syrorio.raz.view;

import java.util.List;

import raz.syrorio.razcommonlib.entity.BookBean;

public interface FavoriteCallback extends ContentView {

    void showFavorites(List<BookBean> favorites);
}
