// Stand-in for AndroidTagView (co.lujun.androidtagview, not served here): only what this app calls.
package co.lujun.androidtagview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

/** 标签容器：标签从左到右排列，一行放不下就换行；点击标签回调其位置和文字。 */
public class TagContainerLayout extends ViewGroup {

    private final int horizontalInterval;
    private final int verticalInterval;
    private final int tagPaddingH;
    private final int tagPaddingV;
    private TagView.OnTagClickListener onTagClickListener;

    public TagContainerLayout(Context context) {
        this(context, null);
    }

    public TagContainerLayout(Context context, AttributeSet attrs) {
        // XML attributes are ignored in this stub, so intervals, paddings and text size are fixed,
        // unlike the library, which reads them from its styleable attributes.
        super(context, attrs);
        horizontalInterval = dp(5);
        verticalInterval = dp(5);
        tagPaddingH = dp(10);
        tagPaddingV = dp(8);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** 在末尾加一个标签。 */
    public void addTag(String text) {
        final TagView tag = new TagView(getContext());
        tag.setText(text);
        tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tag.setPadding(tagPaddingH, tagPaddingV, tagPaddingH, tagPaddingV);
        tag.setOnClickListener(v -> {
            if (onTagClickListener != null) {
                onTagClickListener.onTagClick(indexOfChild(tag), tag.getText().toString());
            }
        });
        tag.setOnLongClickListener(v -> {
            if (onTagClickListener != null) {
                onTagClickListener.onTagLongClick(indexOfChild(tag), tag.getText().toString());
                return true;
            }
            return false;
        });
        addView(tag, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public TagView getTagView(int position) {
        return (TagView) getChildAt(position);
    }

    public void setOnTagClickListener(TagView.OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int totalHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (lineWidth > 0 && lineWidth + horizontalInterval + w > maxWidth) {
                totalHeight += lineHeight + verticalInterval;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += (lineWidth > 0 ? horizontalInterval : 0) + w;
            lineHeight = Math.max(lineHeight, h);
            usedWidth = Math.max(usedWidth, lineWidth);
        }
        totalHeight += lineHeight;
        setMeasuredDimension(
                resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = getMeasuredWidth() - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + verticalInterval;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + horizontalInterval;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
