/*
 * Builds in code a dialog that shows a message line above a horizontal progress bar. The
 * constructor creates the whole layout. Callers drive it through setMessage and setProgress, and
 * reset clears both.
 */
package com.syrorio.raz.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.syrorio.raz.R;

/**
 * 带进度的弹窗
 */
public class DialogFactory2 {

    /**
     * 显示“处理中/上传中 xx%”文字和进度条的弹窗，处理期间不可取消
     */
    public static class ProgressDialog extends Dialog {

        private final TextView messageView;
        private final ProgressBar progressBar;

        public ProgressDialog(Context context) {
            super(context, R.style.dialog_default_style);
            // This is 20 dp in pixels, which is 60 px on a density-3 screen; the bar width below
            // uses 200 dp the same way.
            int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
            LinearLayout content = new LinearLayout(context);
            content.setOrientation(LinearLayout.VERTICAL);
            content.setGravity(Gravity.CENTER);
            content.setPadding(padding, padding, padding, padding);
            content.setBackgroundColor(0xCC000000);

            messageView = new TextView(context);
            messageView.setTextColor(0xFFFFFFFF);
            messageView.setGravity(Gravity.CENTER);
            content.addView(messageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            // With a maximum of 100, setProgress takes a percentage.
            progressBar.setMax(100);
            LinearLayout.LayoutParams barParams = new LinearLayout.LayoutParams((int) (200 * context.getResources().getDisplayMetrics().density), ViewGroup.LayoutParams.WRAP_CONTENT);
            barParams.topMargin = padding / 2;
            content.addView(progressBar, barParams);

            setContentView(content);
            // Neither back nor an outside touch closes it, so the caller must dismiss it.
            setCancelable(false);
            setCanceledOnTouchOutside(false);
        }

        public void setMessage(CharSequence message) {
            messageView.setText(message);
        }

        public void setProgress(int progress) {
            progressBar.setProgress(progress);
        }

        /**
         * 重新开始：进度归零、清空文字
         */
        public void reset() {
            progressBar.setProgress(0);
            messageView.setText("");
        }
    }
}
