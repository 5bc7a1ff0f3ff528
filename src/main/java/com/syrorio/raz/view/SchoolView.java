/*
 * Callbacks for choosing a school: region names as strings, area entities, an empty-area state,
 * and school lists.
 */
package com.syrorio.raz.view;

import java.util.List;

import raz.syrorio.razcommonlib.entity.AreaEntity;
import raz.syrorio.razcommonlib.entity.SchoolEntity;

public interface SchoolView extends ContentView{

    void showRegions(List<String> cities);

    void showAreas(List<AreaEntity> areas);

    void showAreaEmpty();


    /**
     * Unlike showSchoolsOnly, this call carries a needExtra flag along with the list.
     */
    void showSchools(List<SchoolEntity> keyWordList, boolean needExtra);

    /**
     * 只显示学校列表
     * @param keyWordList
     */
    void showSchoolsOnly(List<SchoolEntity> keyWordList);
}
