/*
 * Declares the callbacks a view implements to receive a category, a learned-word page with its
 * index and type, and refresh completion.
 */
package com.syrorio.raz.view;

import com.syrorio.raz.util.event.CategoryItem;

import org.jetbrains.annotations.NotNull;

import raz.syrorio.razcommonlib.entity.base.LearnedWordPageEntity;

public interface CategoryCallback extends ContentView {

    void showCategory(@NotNull CategoryItem category);

    void showWordPage(@NotNull LearnedWordPageEntity page, int pageIndex, int type);

    void showRefreshEnd();
}
