/*
 * Asks the implementing view to refresh its list, without passing any data.
 */
package com.syrorio.raz.view;

public interface RefreshCallback extends LoadingView {

    void refreshList();
}
