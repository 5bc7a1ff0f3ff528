/*
 * Callbacks for a user screen: the student, score info, a C2BDialogEntity and the user token, plus
 * logout, empty-hint and network-error states.
 */
package com.syrorio.raz.view;

import raz.syrorio.razcommonlib.db.StudentEntity;
import raz.syrorio.razcommonlib.entity.C2BDialogEntity;
import raz.syrorio.razcommonlib.entity.ScoreInfoEntity;
import raz.syrorio.razcommonlib.entity.UserToken;

public interface UserInfoCallback extends LoadingView {

    void showStudent(StudentEntity student);

    void showScore(ScoreInfoEntity score);

    void showDialog(C2BDialogEntity dialog);

    void showUserToken(UserToken userToken);

    void showLogout();

    void showEmptyHint();

    void showNetworkError();
}
