/*
 * Shows a centred spinner in a dialog, with show and dismiss helpers that skip redundant calls.
 */
package com.syrorio.raz.customview.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.syrorio.raz.R;

/**
 * 请求进行中时盖在页面上的加载框
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.dialog_default_style);
        FrameLayout content = new FrameLayout(context);
        ProgressBar progressBar = new ProgressBar(context);
        content.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(content);
        // Only outside touches are blocked; setCancelable keeps its default, so back still closes
        // it.
        setCanceledOnTouchOutside(false);
    }

    /**
     * 页面还在时显示
     */
    public void showDialog() {
        Context context = getContext();
        // Unwraps ContextWrapper layers until it finds an Activity, so a wrapped context still
        // reaches its page.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        // A finishing page gets no dialog; if no Activity is found, the dialog is shown anyway.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (!isShowing()) {
            show();
        }
    }

    public void dismissDialog() {
        if (isShowing()) {
            dismiss();
        }
    }
}
