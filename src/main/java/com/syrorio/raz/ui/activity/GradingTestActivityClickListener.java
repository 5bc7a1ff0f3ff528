/*
 * Implements View.OnClickListener and keeps the GradingTestActivity.InnerListener handed to its
 * constructor in a final field that is assigned once.
 */
package com.syrorio.raz.ui.activity;

import android.view.View;

class GradingTestActivityClickListener implements View.OnClickListener {

	final GradingTestActivity.InnerListener gradingTestInnerListener;

	GradingTestActivityClickListener(GradingTestActivity.InnerListener gradingtestinnerlistener) {
		gradingTestInnerListener = gradingtestinnerlistener;
	}

	@Override
	public void onClick(View view) {
	}
}
