/*
 * Callbacks for a book collection screen: one collected book, an empty collection, or a list of
 * event book entities.
 */
package com.syrorio.raz.view;

import java.util.List;

import raz.syrorio.razcommonlib.entity.BookDetailEntity;
import raz.syrorio.razcommonlib.entity.EventBookEntity;

/**
 * 绘本
 */

public interface BookCollectionView extends ContentView {
    void showCollectedBook(BookDetailEntity bookDetailEntity);

    void showEmptyCollection();

    void showEventBooks(List<EventBookEntity> bookDetailList);
}
