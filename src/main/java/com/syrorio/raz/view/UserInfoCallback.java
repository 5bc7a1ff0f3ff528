package com.syrorio.raz.view;

import raz.talcloud.razcommonlib.db.StudentEntity;
import raz.talcloud.razcommonlib.entity.C2BDialogEntity;
import raz.talcloud.razcommonlib.entity.ScoreInfoEntity;
import raz.talcloud.razcommonlib.entity.UserToken;

public interface UserInfoCallback extends LoadingView {

    void showStudent(StudentEntity student);

    void showScore(ScoreInfoEntity score);

    void showDialog(C2BDialogEntity dialog);

    void showUserToken(UserToken userToken);

    void showLogout();

    void showEmptyHint();

    void showNetworkError();
}
