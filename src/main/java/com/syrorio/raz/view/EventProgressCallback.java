/*
 * Callbacks for an event screen: an integer status with its result book, progress with a current
 * value, page, count and rank. It also covers retry, enable toggle, completion, refresh,
 * finished-loading and denied states.
 */
package com.syrorio.raz.view;

import raz.syrorio.razcommonlib.entity.EventBookResultEntity;

public interface EventProgressCallback extends BaseView {

    void showEventResult(int status, EventBookResultEntity book);

    void showStatus(int status);

    void showProgress(int progress, int current);

    void showRetry();

    void showToggle(boolean isEnable);

    void showCompleted();

    void showRefreshed();

    void showPage(int page);

    void showLoadingFinished();

    void showCount(int count);

    void showRank(int rank);

    void showDenied();
}
