/*
 * Passes a message string to the implementing view to show as a hint.
 */
package com.syrorio.raz.view;

public interface MessageCallback extends LoadingView {

    void showHint(String message);
}
