/*
 * Loading-capable registration callbacks: a grade list with its empty state, completion data,
 * phone binding, and tokens.
 */
package com.syrorio.raz.view;

import java.util.ArrayList;
import java.util.List;

import raz.syrorio.razcommonlib.entity.CompleteEntity;
import raz.syrorio.razcommonlib.entity.GradeEntity;
import raz.syrorio.razcommonlib.entity.RegisterBindPhoneEntity;
import raz.syrorio.razcommonlib.entity.UserToken;

public interface RegisterView extends LoadingView {
    /**
     * 年级列表
     */
    void showGrades(ArrayList<GradeEntity> grades, List<String> keysAndValues);

    /**
     *年级列表为空
     */
    void showEmptyGrades();

    /**
     *填写 年级 课程 科目
     */
    void showComplete(CompleteEntity completeEntity);

    /**
     *绑定账号
     */
    void showBindPhone(RegisterBindPhoneEntity entity);


    /**
     * Registration and login each deliver a UserToken through their own callback, so the
     * implementer can tell which flow produced it.
     */
    void showRegisterToken(UserToken userInfo);

    void showLoginToken(UserToken userInfo);
}
