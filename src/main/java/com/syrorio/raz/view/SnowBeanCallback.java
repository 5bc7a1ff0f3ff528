/*
 * Delivers snow bean detail entries together with a separate integer count.
 */
package com.syrorio.raz.view;

import java.util.List;

import raz.syrorio.razcommonlib.entity.SnowBeanDetailEntity;

public interface SnowBeanCallback extends ContentView {

    void showSnowBeans(List<SnowBeanDetailEntity> beans, int count);
}
