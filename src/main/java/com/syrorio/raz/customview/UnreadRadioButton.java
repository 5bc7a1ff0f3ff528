/*
 * A RadioButton subclass with the standard constructors and no added behavior; it works exactly
 * like AppCompatRadioButton.
 */
package com.syrorio.raz.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * 首页底部导航的 Tab 按钮
 */
public class UnreadRadioButton extends AppCompatRadioButton {

    public UnreadRadioButton(Context context) {
        super(context);
    }

    public UnreadRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UnreadRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
