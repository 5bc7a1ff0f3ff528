/*
 * Loading-capable callbacks for a user token and a verified signal.
 */
package com.syrorio.raz.view;

import raz.syrorio.razcommonlib.entity.UserToken;

public interface VerificationView extends LoadingView {

    void showUserInfo(UserToken userToken);

    void onVerified();
}
