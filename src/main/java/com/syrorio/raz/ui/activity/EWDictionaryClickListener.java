/*
 * Click handler a View can register; it keeps the SpeechErrorListener given at construction in a
 * package-visible final field.
 */
package com.syrorio.raz.ui.activity;

import android.view.View;

import com.syrorio.raz.util.speech.SpeechErrorListener;

class EWDictionaryClickListener implements View.OnClickListener {
  final SpeechErrorListener listener;

  EWDictionaryClickListener(SpeechErrorListener listener) {
    this.listener = listener;
  }

  @Override public void onClick(View view) {

  }
}
