/*
 * Callbacks that report a bind's success or failure, the user token, and sign-out.
 */
package com.syrorio.raz.view;

import raz.syrorio.razcommonlib.entity.UserToken;

public interface BindCallback extends LoadingView {

    void showBindSuccess();

    void showBindFailed();

    void showUser(UserToken token);

    void showSignOut();
}
