/*
 * Callbacks for starting a test: enabled and visible flags set together or one at a time, retry,
 * end, start data with its enabled flag, loading and empty states.
 */
package com.syrorio.raz.view;

import raz.syrorio.razcommonlib.entity.TestStartEntity;

public interface TestStartView extends BaseView {

    void showTestFlags(boolean enable, boolean visible);

    void setTestEnabled(boolean enable);

    void setTestVisible(boolean visible);

    void showTestRetry();

    void showTestEnd();

    void showTestStart(TestStartEntity testStartEntity, boolean enable);

    void setTestLoading(boolean show);

    void showTestEmpty();
}
