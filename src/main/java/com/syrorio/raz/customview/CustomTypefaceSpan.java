/*
 * Span that draws and measures text with a given typeface. Both draw and measure states go through
 * the same method, so measured widths match the drawn text. Bold or italic styles that the old
 * paint had but the new typeface lacks are simulated with fake bold and a skew.
 */
package com.syrorio.raz.customview;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * 用指定字体绘制一段文字
 */
public class CustomTypefaceSpan extends MetricAffectingSpan {

    private final Typeface typeface;

    public CustomTypefaceSpan(Typeface typeface) {
        this.typeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        applyTypeface(paint);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyTypeface(paint);
    }

    private void applyTypeface(Paint paint) {
        Typeface old = paint.getTypeface();
        // A paint without a typeface counts as style 0, so nothing is faked.
        int oldStyle = old != null ? old.getStyle() : 0;
        // 新字体不带的粗体/斜体用假粗体、倾斜补上
        int fake = oldStyle & ~typeface.getStyle();
        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }
        if ((fake & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }
        paint.setTypeface(typeface);
    }
}
