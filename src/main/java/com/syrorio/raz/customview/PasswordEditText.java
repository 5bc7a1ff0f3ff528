/*
 * An EditText that, through every constructor path, forces a password input type and dot masking.
 */
package com.syrorio.raz.customview;

import android.content.Context;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 密码输入框：输入内容以圆点显示
 */
public class PasswordEditText extends AppCompatEditText {

    public PasswordEditText(Context context) {
        this(context, null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This runs after super has applied the XML attributes, so the forced type overrides any
        // inputType set in layout.
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        setTransformationMethod(PasswordTransformationMethod.getInstance());
    }
}
