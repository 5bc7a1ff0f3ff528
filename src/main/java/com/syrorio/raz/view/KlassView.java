/*
 * Loading-capable callbacks for a list of KlassEntity items and for an outcome flag with its
 * message.
 */
package com.syrorio.raz.view;

import java.util.List;

import raz.syrorio.razcommonlib.entity.KlassEntity;

public interface KlassView extends LoadingView{
    void showKlasses(List<KlassEntity> klasses);

    void showKlassResult(boolean success, String msg);

}
