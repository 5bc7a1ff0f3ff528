/*
 * Shows a short, centred toast built from a custom network-error layout. The Toast is created once
 * from the application context and kept in a static field, then shown again on each later call.
 */
package com.syrorio.raz.util;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.syrorio.raz.R;
import com.syrorio.raz.RazApplication;

public class NetErrorToast {

    private static Toast toast;

    public static void showNetErrorToast() {
        if (toast == null) {
            LayoutInflater lay = LayoutInflater.from(RazApplication.getInstance());
            View v = lay.inflate(R.layout.layout_net_error_toast, null);
            toast = new Toast(RazApplication.getInstance());
            toast.setGravity(Gravity.CENTER,0,0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(v);
        }
        toast.show();
    }
}
