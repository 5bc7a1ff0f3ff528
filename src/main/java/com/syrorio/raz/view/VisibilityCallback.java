/*
 * Tells the implementing view through a boolean whether it should be visible.
 */
package com.syrorio.raz.view;

public interface VisibilityCallback extends LoadingView {

    void setVisible(boolean isVisible);
}
