/*
 * View contract for showing a scanned book's details, on top of the loading view's callbacks.
 */
package com.syrorio.raz.ui.view;

import com.syrorio.raz.view.LoadingView;

import raz.syrorio.razcommonlib.entity.BookDetailEntity;

/**
 * 扫码结果页：显示扫到的书
 */
public interface TwoCodeResultView extends LoadingView {

    void showBookDetail(BookDetailEntity bookDetail);
}
