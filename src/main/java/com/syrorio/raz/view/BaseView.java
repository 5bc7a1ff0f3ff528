/*
 * Root callbacks for an int result, a toast, an error and plain message text.
 */
package com.syrorio.raz.view;

public interface BaseView {
    void showResult(int result);

    void showToast(String msg);

    void showError(String errorMsg);

    void showMessage(String msg);
}
