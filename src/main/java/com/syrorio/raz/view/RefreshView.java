/*
 * Loading-capable view with one callback that sets a refreshing flag.
 */
package com.syrorio.raz.view;

public interface RefreshView extends LoadingView {

    void setRefreshing(boolean isRefreshing);
}
