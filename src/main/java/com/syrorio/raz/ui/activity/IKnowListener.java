package com.syrorio.raz.ui.activity;

import android.view.View;

class IKnowListener implements View.OnClickListener {
    final DictionaryActivity.WordHolder owner;


    IKnowListener(DictionaryActivity.WordHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored.
    }

}
