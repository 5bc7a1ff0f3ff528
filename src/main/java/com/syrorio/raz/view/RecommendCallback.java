/*
 * Hands the implementing view a list of recommended books to display.
 */
package com.syrorio.raz.view;

import java.util.List;

import raz.syrorio.razcommonlib.entity.BookBean;

public interface RecommendCallback extends LoadingView {

    void showRecommendBooks(List<BookBean> books);
}
