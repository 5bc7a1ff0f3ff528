/*
 * A ReplacementSpan that draws its text at its own sp size with dp padding on both sides, centred
 * vertically in the line. getSize reserves the measured width plus both paddings, and draw paints
 * the text after the left padding. Both work on a copy of the given paint with the span's size.
 */
package com.syrorio.raz.customview;

import android.graphics.Canvas;
import android.graphics.Paint;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

import com.syrorio.raz.util.ScreenUtil;

public class PaddedTextSpan extends ReplacementSpan {

    private int paddingLeft;
    private int paddingRight;
    private int textSize;

    public PaddedTextSpan(int textSize, float paddingLeft, float paddingRight){
        this.textSize = textSize;
        // Padding is converted to pixels once here, while the text size is converted each time a
        // paint is built.
        this.paddingLeft = ScreenUtil.dp2px(paddingLeft);
        this.paddingRight = ScreenUtil.dp2px(paddingRight);
    }


    private TextPaint createTextPaint(Paint originPaint) {
        TextPaint newPaint = new TextPaint(originPaint);
        newPaint.setTextSize(ScreenUtil.sp2px(textSize));
        return newPaint;
    }


    @Override
    public void draw(@NonNull Canvas canvas,
                     CharSequence text, int start, int end, float x, int top, int y, int bottom,
                     @NonNull Paint paint) {
        CharSequence tmp = text.subSequence(start, end);
        TextPaint textPaint = createTextPaint(paint);
        //获取画笔参数：基线、降部、上升部
        Paint.FontMetricsInt fmi = textPaint.getFontMetricsInt();
        // Shifts the baseline so the text's centre meets the line's centre. With top 0, bottom 60,
        // y 45, ascent -30 and descent 8, the shift is 68/2 - 30 = 4, so ty is 41.
        float ty = y - ((fmi.descent + y + y + fmi.ascent) / 2 - (bottom + top) / 2);
        canvas.drawText(tmp.toString(), x + paddingLeft, ty, textPaint);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start,
                       int end, @Nullable Paint.FontMetricsInt fm) {
        CharSequence tmp = text.subSequence(start, end);
        TextPaint textPaint = createTextPaint(paint);
        float realTextWidth = textPaint.measureText(tmp.toString());

        // The fm argument is left alone, so the span does not change the line height.
        return (int) realTextWidth + paddingLeft + paddingRight;
    }
}
