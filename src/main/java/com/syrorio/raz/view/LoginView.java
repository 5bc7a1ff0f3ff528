/*
 * Loading-capable login callbacks: a token with an outcome flag and message, or an error that
 * carries the account.
 */
package com.syrorio.raz.view;

import raz.syrorio.razcommonlib.entity.UserToken;

public interface LoginView extends LoadingView{

    void showLoginResult(UserToken userInfo,boolean success,String msg);

    void showLoginError(String account);
}
