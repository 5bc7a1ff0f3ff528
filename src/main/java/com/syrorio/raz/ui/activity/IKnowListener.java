/*
 * Click listener that keeps the SpeechErrorListener it was built with; its onClick takes no
 * action.
 */
package com.syrorio.raz.ui.activity;

import android.view.View;

import com.syrorio.raz.util.speech.SpeechErrorListener;

class IKnowListener implements View.OnClickListener {
    final SpeechErrorListener owner;


    IKnowListener(SpeechErrorListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored.
    }

}
