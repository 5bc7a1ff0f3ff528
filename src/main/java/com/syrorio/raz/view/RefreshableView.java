/*
 * Loading-capable view that can be asked to reload itself.
 */
package com.syrorio.raz.view;

public interface RefreshableView extends LoadingView {

    void reload();
}
