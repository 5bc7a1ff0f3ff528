package com.syrorio.raz.view;

import raz.talcloud.razcommonlib.entity.SharedFromTeacherEntity;

public interface SharedListCallback extends ContentView {

    void showSharedBooks(SharedFromTeacherEntity list);
}
