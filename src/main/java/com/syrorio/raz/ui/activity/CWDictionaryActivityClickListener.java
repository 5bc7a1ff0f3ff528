/*
 * Implements View.OnClickListener and stores the CWDictionaryActivity$InnerListener given at
 * construction in a final field, which is set once and never reassigned.
 */
package com.syrorio.raz.ui.activity;

import android.view.View;

class CWDictionaryActivityClickListener implements View.OnClickListener {

	final CWDictionaryActivity$InnerListener cwDictionaryInnerListener;

	CWDictionaryActivityClickListener(CWDictionaryActivity$InnerListener cwdictionaryinnerlistener) {
		cwDictionaryInnerListener = cwdictionaryinnerlistener;
	}

	@Override
	public void onClick(View view) {
	}
}
