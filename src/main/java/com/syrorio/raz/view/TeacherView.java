/*
 * Loading-capable callback with an outcome flag, a message and a TeacherEntity.
 */
package com.syrorio.raz.view;

import raz.syrorio.razcommonlib.entity.TeacherEntity;

public interface TeacherView extends LoadingView{

    void showTeacher(boolean success,String msg,TeacherEntity userInfo);


}
