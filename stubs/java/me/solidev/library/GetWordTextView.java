// Stand-in for GetWordTextView (me.solidev.library, not served here): only what this app calls.
package me.solidev.library;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 可取词的 TextView：文字中的每个英文单词都可点，点中的词加底色并回调该词；
 * 指定的高亮词以高亮色显示；setGetWordable(false) 时不响应取词。
 */
public class GetWordTextView extends TextView {

    private static final Pattern WORD = Pattern.compile("[A-Za-z]+(['\u2019-][A-Za-z]+)*");

    public interface OnWordClickListener {
        void onClick(String word);
    }

    private OnWordClickListener onWordClickListener;
    private int highLightColor = Color.BLUE;
    private List<String> highlightTexts;
    private boolean getWordable = true;
    private BackgroundColorSpan selectedSpan;

    public GetWordTextView(Context context) {
        this(context, null);
    }

    public GetWordTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);
    }

    public void setOnWordClickListener(OnWordClickListener listener) {
        onWordClickListener = listener;
    }

    public void setHighLightColor(int color) {
        highLightColor = color;
    }

    public void setHighlightTexts(List<String> texts) {
        highlightTexts = texts;
        if (getText() != null && getText().length() > 0) {
            setText(getText());
        }
    }

    public void setGetWordable(boolean getWordable) {
        this.getWordable = getWordable;
        if (!getWordable) {
            clearSelection();
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (text == null || text.length() == 0) {
            super.setText(text, type);
            return;
        }
        SpannableString spannable = new SpannableString(text);
        for (Object old : spannable.getSpans(0, spannable.length(), WordSpan.class)) {
            spannable.removeSpan(old);
        }
        for (Object old : spannable.getSpans(0, spannable.length(), HighlightSpan.class)) {
            spannable.removeSpan(old);
        }
        if (selectedSpan != null) {
            spannable.removeSpan(selectedSpan);
            selectedSpan = null;
        }
        if (highlightTexts != null) {
            String lower = text.toString().toLowerCase(Locale.ROOT);
            for (String keyword : highlightTexts) {
                if (keyword == null || keyword.isEmpty()) {
                    continue;
                }
                String key = keyword.toLowerCase(Locale.ROOT);
                for (int i = lower.indexOf(key); i >= 0; i = lower.indexOf(key, i + key.length())) {
                    spannable.setSpan(new HighlightSpan(highLightColor), i, i + key.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        Matcher matcher = WORD.matcher(text);
        while (matcher.find()) {
            spannable.setSpan(new WordSpan(matcher.start(), matcher.end()), matcher.start(), matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        super.setText(spannable, BufferType.SPANNABLE);
    }

    private void clearSelection() {
        if (selectedSpan != null && getText() instanceof Spannable) {
            ((Spannable) getText()).removeSpan(selectedSpan);
            selectedSpan = null;
        }
    }

    private void select(int start, int end) {
        if (!(getText() instanceof Spannable)) {
            return;
        }
        clearSelection();
        int color = Color.argb(0x40, Color.red(highLightColor), Color.green(highLightColor), Color.blue(highLightColor));
        selectedSpan = new BackgroundColorSpan(color);
        ((Spannable) getText()).setSpan(selectedSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private static class HighlightSpan extends ForegroundColorSpan {
        HighlightSpan(int color) {
            super(color);
        }
    }

    private class WordSpan extends ClickableSpan {
        private final int start;
        private final int end;

        WordSpan(int start, int end) {
            this.start = start;
            this.end = end;
        }

        @Override
        public void onClick(View widget) {
            if (!getWordable) {
                return;
            }
            select(start, end);
            if (onWordClickListener != null) {
                onWordClickListener.onClick(getText().subSequence(start, end).toString());
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }
    }
}
