/*
 * A plain Dialog that, once given a content view through setSheetView, docks that view at the
 * bottom of the screen at full width and content height, with the screen behind it dimmed. The
 * default constructor applies the R.style.BottomSheetDialog theme, and the others pass a theme or
 * cancel settings straight to Dialog. All window settings are applied only in setSheetView, so a
 * dialog shown without calling it keeps its theme's window layout.
 */
package com.syrorio.raz.customview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.syrorio.raz.R;

/**
 * 底部弹窗
 */
public class BottomSheetDialog extends Dialog {

    public BottomSheetDialog(@NonNull Context context) {
        super(context, R.style.BottomSheetDialog);
    }

    public BottomSheetDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected BottomSheetDialog(@NonNull Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Touching outside the sheet cancels it. The window attributes are read, edited and written
     * back through setAttributes so that width, height, dim and flags take effect together.
     * Assigning lp.flags replaces every existing window flag with only the dim flag, and a
     * dimAmount of 0.8 darkens the content behind the sheet by 80%.
     */
    public void setSheetView(View view){
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);

        this.setCanceledOnTouchOutside(true);
        window.setContentView(view);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE;
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0.8f;
        window.setAttributes(lp);

        // Clearing these two flags lets the window take focus and work with the input method,
        // which an EditText inside the sheet needs. The soft input mode set next replaces the one
        // written into lp above: the keyboard starts hidden, and the window resizes when the
        // keyboard appears.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
