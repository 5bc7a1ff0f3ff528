/*
 * A Material bottom sheet dialog whose default constructor applies R.style.BottomSheetDialog, the
 * same theme as the plain BottomSheetDialog in this package; the other constructors pass their
 * arguments straight to the Material class.
 */
package com.syrorio.raz.customview;

import android.content.Context;
import androidx.annotation.NonNull;

import com.syrorio.raz.R;

public class StyledBottomSheetDialog extends com.google.android.material.bottomsheet.BottomSheetDialog {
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
