/*
 * Reports a login result and download progress as an integer percentage.
 */
package com.syrorio.raz.view;

import com.syrorio.raz.util.event.LoginResult;

public interface DownloadCallback extends BaseView {

    void showLoginResult(LoginResult result);

    void showDownloadProgress(int percentage);
}
