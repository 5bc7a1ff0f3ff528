/*
 * An EditText that, after each edit, rewrites its text into groups of 3, 4 and then the rest,
 * separated by spaces. It keeps the cursor after the same count of non-space characters it
 * followed before. A text watcher calls format and uses the formatting flag to ignore the change
 * that format itself makes. getNonSeparatorText strips the spaces back out.
 */
package com.syrorio.raz.customview;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 手机号/账号输入框：输入时按 3-4-4 位自动插入空格（138 1234 5678），
 * getNonSeparatorText 取去掉空格后的号码
 */
public class PhoneEditText extends AppCompatEditText {

    private static final char SEPARATOR = ' ';
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private boolean formatting;

    public PhoneEditText(Context context) {
        this(context, null);
    }

    public PhoneEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PhoneEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The phone input type is applied only when the XML sets no inputType of its own.
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "inputType") == null) {
            setInputType(InputType.TYPE_CLASS_PHONE);
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // s.replace inside format fires afterTextChanged again, and this flag makes that
                // nested call do nothing.
                if (!formatting) {
                    format(s);
                }
            }
        });
    }

    /**
     * 去掉分隔空格后的号码
     */
    public String getNonSeparatorText() {
        Editable text = getText();
        return text == null ? "" : text.toString().replace(String.valueOf(SEPARATOR), "");
    }

    private void format(Editable s) {
        String current = s.toString();
        // With no selection (a negative end), the cursor is treated as being at the end of the
        // text.
        int cursor = getSelectionEnd() < 0 ? current.length() : getSelectionEnd();
        // 光标前有几个非分隔字符，格式化后光标仍放在这些字符之后
        int charsBeforeCursor = 0;
        for (int i = 0; i < cursor && i < current.length(); i++) {
            if (current.charAt(i) != SEPARATOR) {
                charsBeforeCursor++;
            }
        }
        String raw = current.replace(String.valueOf(SEPARATOR), "");
        StringBuilder formatted = new StringBuilder();
        int newCursor = 0;
        for (int i = 0; i < raw.length(); i++) {
            // Spaces go before raw indexes 3 and 7, so "13812345678" becomes "138 1234 5678"; any
            // characters past the eleventh stay in the last group.
            if (i == 3 || i == 7) {
                formatted.append(SEPARATOR);
            }
            formatted.append(raw.charAt(i));
            // Example: "138 12" with the cursor at 6 has 5 characters before it. In the rebuilt
            // text, raw index 4 ends at length 6, so newCursor is 6. With 0 characters before the
            // cursor, newCursor stays 0.
            if (i + 1 == charsBeforeCursor) {
                newCursor = formatted.length();
            }
        }
        // When the text is already formatted, nothing is replaced and the cursor is not moved.
        if (formatted.toString().equals(current)) {
            return;
        }
        formatting = true;
        s.replace(0, s.length(), formatted);
        formatting = false;
        setSelection(Math.min(newCursor, s.length()));
    }
}
