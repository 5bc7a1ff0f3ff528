// Stand-in for ProgressLayout (co.mobiwise.library, not served here): only what this app calls.
package co.mobiwise.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** 进度背景：按 当前进度/最大进度 从左往右填充已完成部分。 */
public class ProgressLayout extends View {

    private static final int COLOR_EMPTY_DEFAULT = 0x00000000;
    private static final int COLOR_PROGRESS_DEFAULT = 0x11FFFFFF;

    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint loadedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int maxProgress = 100;
    private int currentProgress;

    public ProgressLayout(Context context) {
        this(context, null);
    }

    public ProgressLayout(Context context, AttributeSet attrs) {
        // This stub ignores XML attributes and uses fixed colors, unlike the library, which takes
        // its colors and max progress from its styleable attributes.
        super(context, attrs);
        emptyPaint.setColor(COLOR_EMPTY_DEFAULT);
        loadedPaint.setColor(COLOR_PROGRESS_DEFAULT);
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public void setCurrentProgress(int currentProgress) {
        this.currentProgress = Math.max(0, Math.min(currentProgress, maxProgress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth(), getHeight(), emptyPaint);
        if (maxProgress > 0) {
            canvas.drawRect(0, 0, getWidth() * (float) currentProgress / maxProgress, getHeight(), loadedPaint);
        }
    }
}
