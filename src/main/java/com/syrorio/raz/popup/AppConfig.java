/*
 * Builds a centered rating popup with three buttons the first time it is shown, and shows the same
 * instance again on later calls. The positive button opens this package's store page through a
 * market URI, or shows a warning toast when no exported activity can handle it. The cancel button
 * only closes the popup. The negative button closes it and opens OpinionActivity. Dimming behind
 * the popup comes from DimPopupWindow once it is shown.
 */
package com.syrorio.raz.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.syrorio.raz.R;
import com.syrorio.raz.ui.activity.OpinionActivity;
import com.syrorio.raz.util.ScreenUtil;
import com.syrorio.raz.util.ToastUtils;

/**
 * 五星评论APP
 */
public class AppConfig {
    private DimPopupWindow dialog;

    /**
     * 显示好评对话框
     */
    @SuppressLint("ClickableViewAccessibility")
    public void show(Context context, View view) {
        // Only the first call builds the popup, so its listeners keep the context passed on that
        // first call.
        if (dialog == null) {
            dialog = new DimPopupWindow(context);
            // On a 1080px screen where 116dp converts to 348px, the width is 1080 - 348 = 732px.
            int width = ScreenUtil.screenWidth - ScreenUtil.dp2px(116.0F);// 116是左右距离的和
            dialog.setWidth(width);
            // -2 is the platform value for WRAP_CONTENT, so the height follows the layout.
            dialog.setHeight(-2);
            dialog.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setOutsideTouchable(true);
            dialog.setFocusable(true);
            View contentView = View.inflate(context, R.layout.dialog_praise_app, null);
            TextView positiveButton = contentView.findViewById(R.id.positive_button);
            TextView cancelButton = contentView.findViewById(R.id.cancel_button);
            TextView negativeButton = contentView.findViewById(R.id.negative_button);
            dialog.setContentView(contentView);
            // Consumes a down press inside the popup window but outside contentView's bounds, so
            // it is not dispatched further; every other event passes through unchanged.
            dialog.setTouchInterceptor((v, event) -> {
                int left = contentView.getLeft();
                int right = contentView.getRight();
                int top = contentView.getTop();
                int bottom = contentView.getBottom();
                return event.getAction() == MotionEvent.ACTION_DOWN
                        && (event.getX() < left || event.getX() > right ||
                        event.getY() < top || event.getY() > bottom);
            });
            positiveButton.setOnClickListener(v -> {
                // Dismisses first, so the popup closes whether or not a store activity is found.
                dialog.dismiss();
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("market://details?id=" + context.getPackageName()));
                    // NEW_TASK lets startActivity work even when the context is not an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Resolving first means startActivity is reached only when a default activity
                    // matches and is exported; otherwise the toast is shown instead.
                    ActivityInfo ainfo = intent.resolveActivityInfo(context.getPackageManager(), PackageManager.MATCH_DEFAULT_ONLY);
                    if (ainfo != null && ainfo.exported) {
                        context.startActivity(intent);
                    } else {
                        ToastUtils.showWarningToast("没有找到应用商店");
                    }
                } catch (Exception e) {
                    // Any exception thrown while resolving or starting the activity is only
                    // printed.
                    e.printStackTrace();
                }
            });

            cancelButton.setOnClickListener(v -> dialog.dismiss());

            negativeButton.setOnClickListener(v -> {
                dialog.dismiss();
                OpinionActivity.start(context);
            });
        }

        // Each call shows the popup centered with zero offsets in the window that holds view.
        dialog.showAtLocation(view, Gravity.CENTER, 0, 0);
    }
}
