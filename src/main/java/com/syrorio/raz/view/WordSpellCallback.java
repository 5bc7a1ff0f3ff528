/*
 * Passes the implementing view a words string to spell and a separate tip string.
 */
package com.syrorio.raz.view;

public interface WordSpellCallback extends LoadingView {

    void showSpell(String words);

    void showTip(String tip);
}
