/*
 * Asks the implementing view to refresh itself, without passing any data.
 */
package com.syrorio.raz.view;

public interface RefreshViewCallback extends LoadingView {

    void refreshView();
}
