package com.syrorio.raz.customview;

import android.content.Context;
import android.support.annotation.NonNull;

import com.syrorio.raz.R;

public class StyledBottomSheetDialog extends android.support.design.widget.BottomSheetDialog {
    public StyledBottomSheetDialog(@NonNull Context context) {
        super(context, R.style.BottomSheetDialog);
    }

    public StyledBottomSheetDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected StyledBottomSheetDialog(@NonNull Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
}
