/*
 * Controls a login screen's hint, its loading and refreshing flags, and its login prompt.
 */
package com.syrorio.raz.view;

public interface LoginViewCallback extends LoadingView {

    void hideHint();

    void setLoading(boolean loading);

    void setRefreshing(boolean refreshing);

    void showLoginPrompt();
}
