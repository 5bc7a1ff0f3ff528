/*
 * Loading spinner drawn directly on the canvas as eight balls around a ring; balls shrink and fade
 * one after another over a one-second cycle. Each frame reads the uptime clock instead of keeping
 * animation state, and while the view is attached and visible it schedules the next frame 50 ms
 * later. The stored indicator id does not change what is drawn. The color comes from the paint,
 * and its alpha is used as the upper limit for each ball.
 */
package com.syrorio.raz.customview.LRecyclerView.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * 加载动画：一圈小球依次缩放、渐隐（BallSpinFadeLoader，样式 id 22）。
 * 只在可见且挂在窗口上时刷新动画。
 */
public class AVLoadingIndicatorView extends View {

    public static final int BALL_SPIN_FADE_LOADER = 22;

    private static final int BALL_COUNT = 8;
    private static final long CYCLE_MS = 1000;
    private static final long FRAME_MS = 50;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int indicatorId = BALL_SPIN_FADE_LOADER;
    private boolean attached;

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xffffffff);
    }

    public void setIndicatorId(int indicatorId) {
        this.indicatorId = indicatorId;
        invalidate();
    }

    public void setIndicatorColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default size is 30 dp; resolveSize uses it only when the parent does not require an
        // exact size.
        int size = (int) (30 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clearing the flag stops the chain of delayed redraws that onDraw schedules.
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(width, height);
        if (size <= 0) {
            return;
        }
        float cx = getPaddingLeft() + width / 2;
        float cy = getPaddingTop() + height / 2;
        // Ball and ring radii are set so the balls fit inside the square; with size 100, balls
        // have radius 10 on a ring of radius 40.
        float ballRadius = size / 10;
        float ringRadius = size / 2 - ballRadius;
        int baseAlpha = paint.getAlpha();
        // 当前时刻在一个周期中的位置，每个小球错开 1/8 周期
        float phase = (SystemClock.uptimeMillis() % CYCLE_MS) / (float) CYCLE_MS;
        for (int i = 0; i < BALL_COUNT; i++) {
            // Each ball lags one eighth of a cycle behind the previous ball. At phase 0.25, ball 2
            // has ballPhase 0 and is drawn at full size and alpha, ball 1 has fraction 0.875, and
            // ball 3 wraps to ballPhase 0.875, giving fraction 0.125.
            float ballPhase = (phase - i / (float) BALL_COUNT + 1f) % 1f;
            float fraction = 1f - ballPhase; // 1 → 0，刚经过的小球最大最亮
            double angle = 2 * Math.PI * i / BALL_COUNT;
            float x = cx + (float) (ringRadius * Math.cos(angle));
            float y = cy + (float) (ringRadius * Math.sin(angle));
            // Alpha scales from 30% to 100% of the base alpha and radius from 40% to 100%, so even
            // the faded balls stay visible.
            paint.setAlpha((int) (baseAlpha * (0.3f + 0.7f * fraction)));
            canvas.drawCircle(x, y, ballRadius * (0.4f + 0.6f * fraction), paint);
        }
        // The base alpha is restored so the next frame scales from the original value again.
        paint.setAlpha(baseAlpha);
        if (attached && getVisibility() == VISIBLE) {
            postInvalidateDelayed(FRAME_MS);
        }
    }
}
