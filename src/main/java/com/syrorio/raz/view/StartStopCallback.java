/*
 * Tells the implementing view to show either its started or its stopped state.
 */
package com.syrorio.raz.view;

public interface StartStopCallback extends BaseView {

    void showStart();

    void showStop();
}
