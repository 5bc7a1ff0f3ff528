/*
 * BaseView plus a loading flag, a no-network state and an integer error code.
 */
package com.syrorio.raz.view;

public interface StatusView extends BaseView {

    void setLoading(boolean isLoading);

    void showNoNetwork();

    void showErrorCode(int code);
}
