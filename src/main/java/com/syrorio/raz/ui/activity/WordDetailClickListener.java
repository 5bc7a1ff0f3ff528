/*
 * Wraps a WordDetailAdapter2 so it can be registered as a View click listener.
 */
package com.syrorio.raz.ui.activity;

import android.view.View;

class WordDetailClickListener implements View.OnClickListener {

    final com.syrorio.raz.adapter.WordDetailAdapter2 adapter;

    WordDetailClickListener(com.syrorio.raz.adapter.WordDetailAdapter2 adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view)
    {
    }
}
