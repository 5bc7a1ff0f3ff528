/*
 * View built directly on BaseView that receives a list of CatEntityV3 items to display.
 */
package com.syrorio.raz.view;

import java.util.List;

import raz.syrorio.razcommonlib.entity.CatEntityV3;

public interface CatV3View extends BaseView{

    void showCatV3(List<CatEntityV3> catEntityV3List);
}
