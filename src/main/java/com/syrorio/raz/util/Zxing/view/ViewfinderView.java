/*
 * Draws the scan overlay around CameraManager's framing rectangle: a translucent mask, eight bars
 * forming the corners and dots for candidate points from the decode thread. Points collect in a
 * list guarded by the view's monitor. onDraw swaps that list out, scales the points from
 * preview-crop to screen coordinates and schedules a redraw of only the box every 100 ms.
 */
package com.syrorio.raz.util.Zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.ResultPoint;
import com.syrorio.raz.util.Zxing.camera.CameraManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 扫码取景框：扫描框外加半透明遮罩，画四角，并标出识别中发现的特征点
 */
public final class ViewfinderView extends View {

    private static final int MASK_COLOR = 0x60000000;
    private static final int CORNER_COLOR = 0xFF2CBAFF;
    private static final int POINT_COLOR = 0xC0FFBD21;
    private static final long REFRESH_DELAY = 100L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private List<ResultPoint> possibleResultPoints = new ArrayList<>();

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        CameraManager cameraManager = CameraManager.get();
        if (cameraManager == null) {
            return;
        }
        Rect frame = cameraManager.getFramingRect();
        int width = getWidth();
        int height = getHeight();

        paint.setColor(MASK_COLOR);
        // Four rectangles cover the areas above, left of, right of and below the box, so only the
        // box stays unmasked.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);

        paint.setColor(CORNER_COLOR);
        // Bars are 20 dp long and 4 dp thick, so at density 3 they are 60 by 12 pixels.
        int length = (int) (20 * density);
        int thick = (int) (4 * density);
        canvas.drawRect(frame.left, frame.top, frame.left + length, frame.top + thick, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + thick, frame.top + length, paint);
        canvas.drawRect(frame.right - length, frame.top, frame.right, frame.top + thick, paint);
        canvas.drawRect(frame.right - thick, frame.top, frame.right, frame.top + length, paint);
        canvas.drawRect(frame.left, frame.bottom - thick, frame.left + length, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - length, frame.left + thick, frame.bottom, paint);
        canvas.drawRect(frame.right - length, frame.bottom - thick, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - thick, frame.bottom - length, frame.right, frame.bottom, paint);

        List<ResultPoint> points;
        synchronized (this) {
            // Swapping lists under the lock gives this draw the current points and the decode
            // thread a fresh list. Each point is drawn once, and iterating needs no lock.
            points = possibleResultPoints;
            possibleResultPoints = new ArrayList<>();
        }
        if (!points.isEmpty()) {
            Rect previewFrame = cameraManager.getFramingRectInPreview();
            // Points are in preview-crop coordinates. A 675-pixel box over a 450-pixel crop gives
            // a scale of 1.5, and the max with 1 avoids dividing by zero.
            float scaleX = frame.width() / (float) Math.max(previewFrame.width(), 1);
            float scaleY = frame.height() / (float) Math.max(previewFrame.height(), 1);
            paint.setColor(POINT_COLOR);
            for (ResultPoint point : points) {
                canvas.drawCircle(frame.left + point.getX() * scaleX, frame.top + point.getY() * scaleY, 3 * density, paint);
            }
        }
        postInvalidateDelayed(REFRESH_DELAY, frame.left, frame.top, frame.right, frame.bottom);
    }

    /**
     * 解码线程发现的特征点
     */
    public void addPossibleResultPoint(ResultPoint point) {
        synchronized (this) {
            // At most 20 points are kept between draws; further points are dropped.
            if (possibleResultPoints.size() < 20) {
                possibleResultPoints.add(point);
            }
        }
    }
}
