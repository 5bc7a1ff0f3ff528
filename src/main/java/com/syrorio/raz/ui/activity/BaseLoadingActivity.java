/*
 * Adds a loading dialog to BaseActivity: showLoading creates it on first use and reuses it
 * afterwards, and hideLoading dismisses it only if one exists.
 */
package com.syrorio.raz.ui.activity;

import android.app.Activity;
import android.content.Context;

import com.syrorio.raz.customview.dialog.LoadingDialog;
import com.syrorio.raz.view.LoadingView;
import com.syrorio.raz.util.ServiceUtils;

public abstract class BaseLoadingActivity extends BaseActivity implements LoadingView {

    protected LoadingDialog loadingDialog;

    @Override
    public void hideLoading() {
        if (loadingDialog != null)
            loadingDialog.dismissDialog();
    }

    @Override
    public void showLoading() {
        // Assumes context is an Activity, and shows nothing while it is null or no longer alive.
        if (context != null && ServiceUtils.isActivityAlive((Activity) context)) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(context);
            }
            loadingDialog.showDialog();
        }
    }
}
