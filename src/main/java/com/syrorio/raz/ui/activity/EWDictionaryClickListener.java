package com.syrorio.raz.ui.activity;

import android.view.View;

class EWDictionaryClickListener implements View.OnClickListener {
  final EWDictionaryActivity.ClickHandler listener;

  EWDictionaryClickListener(EWDictionaryActivity.ClickHandler listener) {
    this.listener = listener;
  }

  @Override public void onClick(View view) {

  }
}
