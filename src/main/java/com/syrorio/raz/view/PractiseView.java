/*
 * Callbacks for word practice: turning practice mode on or off, showing the word list, one result
 * as a CategoryItem, and the end of practice.
 */
package com.syrorio.raz.view;

import com.syrorio.raz.util.event.CategoryItem;

import java.util.List;

import raz.syrorio.razcommonlib.entity.WordPractiseEntity;

public interface PractiseView extends ContentView{

    void setPractiseMode(boolean enable);

    void showWordPractise(List<WordPractiseEntity> wordPractiseEntities);

    void showPractiseResult(CategoryItem wordTransEntity);

    void showPractiseEnd();
}
