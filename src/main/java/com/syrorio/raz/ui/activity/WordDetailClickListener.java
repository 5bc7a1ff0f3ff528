package com.syrorio.raz.ui.activity;

import android.view.View;

class WordDetailClickListener implements View.OnClickListener {

    final WordDetailActivity.WordAdapter adapter;

    WordDetailClickListener(WordDetailActivity.WordAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view)
    {
    }
}
