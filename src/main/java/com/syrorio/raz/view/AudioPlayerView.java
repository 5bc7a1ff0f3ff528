/*
 * View contract that shows a player for one CategoryItem or hides it.
 */
package com.syrorio.raz.view;

import com.syrorio.raz.util.event.CategoryItem;

public interface AudioPlayerView extends ContentView {

    void showPlayer(CategoryItem audio);

    void hidePlayer();
}
