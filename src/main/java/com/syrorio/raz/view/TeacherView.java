package com.syrorio.raz.view;

import raz.talcloud.razcommonlib.entity.TeacherEntity;

public interface TeacherView extends LoadingView{

    void showTeacher(boolean success,String msg,TeacherEntity userInfo);


}
