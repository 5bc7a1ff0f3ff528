/*
 * Delivers book details with their tag strings in one call, and word meanings in another.
 */
package com.syrorio.raz.view;

import java.util.List;

import raz.syrorio.razcommonlib.entity.BookDetailEntity;
import raz.syrorio.razcommonlib.entity.WordMeansEntity;

public interface WordMeansCallback extends LoadingView {

    void showBookDetail(BookDetailEntity book, List<String> tags);

    void showWordMeans(WordMeansEntity means);

}
