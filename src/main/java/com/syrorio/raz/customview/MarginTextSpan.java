/*
 * A ReplacementSpan that redraws the spanned text in its own color and size and adds empty space
 * on both sides. getSize and draw build the same TextPaint from the line's paint, so the width
 * reserved matches what is drawn. Left and right margins are given in dp and converted to pixels
 * once in the constructor; the size is treated as sp.
 */
package com.syrorio.raz.customview;

import android.graphics.Canvas;
import android.graphics.Paint;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

import com.syrorio.raz.util.ScreenUtil;

/**
 * 给TextView中的文字加margin
 */
public class MarginTextSpan extends ReplacementSpan {
    private int paddingLeft;
    private int paddingRight;
    private int textSize;
    private int textColor;

    public MarginTextSpan(@ColorInt int color, int size, float left, float right){
        this.textColor = color;
        this.textSize = size;
        this.paddingLeft = ScreenUtil.dp2px(left);
        this.paddingRight = ScreenUtil.dp2px(right);
    }

    /**
     * Copies the incoming paint so the line's own paint is left unchanged; only color and size are
     * overridden on the copy.
     */
    private TextPaint createTextPaint(Paint paint){
        TextPaint textPaint = new TextPaint(paint);
        textPaint.setColor(textColor);
        textPaint.setTextSize(ScreenUtil.sp2px(textSize));
        return textPaint;
    }
    @Override
    public void draw(@NonNull Canvas canvas , CharSequence text , int start , int end , float x , int top , int y , int bottom , @NonNull Paint paint ) {
        CharSequence sequence = text.subSequence(start, end);
        TextPaint textPaint = createTextPaint(paint);
        // The text starts paddingLeft pixels into the reserved width and sits on the line's
        // baseline y; the right padding is simply left blank.
        canvas.drawText(sequence.toString(), x + paddingLeft, y, textPaint);
    }

    @Override
    public int getSize(@NonNull Paint paint , CharSequence text , int start , int end , @Nullable Paint.FontMetricsInt fm ) {
        CharSequence sequence = text.subSequence(start, end);
        TextPaint textPaint = createTextPaint(paint);
        // The reserved width is the measured text plus both paddings, so 40px of text with 4px on
        // each side takes 48px. fm is not changed, so the line height follows the surrounding
        // text.
        return (int) textPaint.measureText(sequence.toString())+ paddingLeft + paddingRight;

    }
}
