package com.syrorio.raz.view;

import raz.talcloud.razcommonlib.db.StudentEntity;
import raz.talcloud.razcommonlib.entity.EventEntity;
import raz.talcloud.razcommonlib.entity.HomeActionDialogsEntity;
import raz.talcloud.razcommonlib.entity.HomeInfoEntity;
import raz.talcloud.razcommonlib.entity.TestHomeEntity;
import raz.talcloud.razcommonlib.entity.UserToken;

public interface HomeView extends LoadingView {

    void showStudent(StudentEntity student);

    void showActionDialogs(HomeActionDialogsEntity homeActionDialogs);

    void showHomeInfo(HomeInfoEntity homeInfoEntity);

    void showTestHome(TestHomeEntity testHome);

    void showRefresh();

    void showSignIn();

    void showUserToken(UserToken userToken);

    void showEvent(EventEntity events);

    void hideEvent();

    void showUnread(int size);

    void showBadge(int count);

    void showHomeEmpty();
}
