/*
 * Loading-capable callbacks for the home screen that take the student, action dialogs, home info,
 * test home data, a user token or an event. Other calls cover refresh, sign-in, hiding the event,
 * an unread count, a badge count and an empty home.
 */
package com.syrorio.raz.view;

import raz.syrorio.razcommonlib.db.StudentEntity;
import raz.syrorio.razcommonlib.entity.EventEntity;
import raz.syrorio.razcommonlib.entity.HomeActionDialogsEntity;
import raz.syrorio.razcommonlib.entity.HomeInfoEntity;
import raz.syrorio.razcommonlib.entity.TestHomeEntity;
import raz.syrorio.razcommonlib.entity.UserToken;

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
