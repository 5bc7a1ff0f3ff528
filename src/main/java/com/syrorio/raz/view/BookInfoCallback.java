/*
 * Callbacks for a book screen: filter selections, word cards, book details and tags, plus an empty
 * state and a signal that loading has finished.
 */
package com.syrorio.raz.view;

import com.syrorio.raz.util.event.FilterOption;

import java.util.List;

import raz.syrorio.razcommonlib.entity.BookDetailEntity;
import raz.syrorio.razcommonlib.entity.WordCardEntity;

public interface BookInfoCallback extends LoadingView {

    void showSelection(FilterOption selections);

    void showWordCards(List<WordCardEntity> cards);

    void showBookInfo(BookDetailEntity book);

    void showTags(List<String> tags);

    void showEmpty();

    void finishLoading();
}
