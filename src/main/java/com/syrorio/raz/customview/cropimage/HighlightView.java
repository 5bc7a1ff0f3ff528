/*
 * Holds one crop area in image pixels plus a copy of the image-to-screen matrix, and derives from
 * them the screen rectangle used for drawing and hit tests. setup must run before drawing, hit
 * tests or motion, because those read the matrix and rectangles it sets. A touch goes through
 * getHit, which returns edge bits or MOVE, and then handleMotion. That converts the finger step to
 * image pixels and either shifts the area (moveBy) or grows it around its centre (growBy). Both
 * push the area back inside the image, recompute the screen rectangle and invalidate the host
 * view.
 */
package com.syrorio.raz.customview.cropimage;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.view.View;

/**
 * 裁剪框：记录图片坐标系里的裁剪区域，负责绘制（框外变暗）、命中测试以及拖动/缩放。
 */
public class HighlightView {

    /**
     * Hit codes combine as bits. GROW_NONE is bit 0 and edge hits are ORed onto it, so a bare
     * GROW_NONE means nothing was hit, and a corner sets two edge bits.
     */
    public static final int GROW_NONE = 1;
    public static final int GROW_LEFT_EDGE = 1 << 1;
    public static final int GROW_RIGHT_EDGE = 1 << 2;
    public static final int GROW_TOP_EDGE = 1 << 3;
    public static final int GROW_BOTTOM_EDGE = 1 << 4;
    public static final int MOVE = 1 << 5;

    /**
     * Touch slack in screen pixels around an edge. MIN_SIZE is the smallest crop width, in image
     * pixels.
     */
    private static final float HYSTERESIS = 20F;
    private static final float MIN_SIZE = 25F;

    /**
     * Host view, used for its drawing rect and to request redraws.
     */
    private final View context;
    /**
     * Copy of the host's image matrix, mapping image pixels to screen pixels.
     */
    Matrix matrix;
    /**
     * 图片坐标系中的裁剪区域
     */
    private RectF cropRect;
    /**
     * 图片的边界（图片坐标系）
     */
    private Rect imageRect;
    /**
     * 屏幕坐标系中的裁剪框
     */
    private Rect drawRect;
    /**
     * A circle always keeps its aspect ratio. initialAspectRatio is width over height at setup and
     * drives growBy whenever the ratio is kept.
     */
    private boolean circle;
    private boolean maintainAspectRatio;
    private float initialAspectRatio;
    private boolean focused;

    private final Paint focusPaint = new Paint();
    private final Paint noFocusPaint = new Paint();
    private final Paint outlinePaint = new Paint();

    public HighlightView(View context) {
        this.context = context;
    }

    public void setup(Matrix m, Rect imageRect, RectF cropRect, boolean circle, boolean maintainAspectRatio) {
        this.matrix = new Matrix(m);
        // The caller's RectF is kept, not copied, so moves and resizes change that same object.
        this.cropRect = cropRect;
        this.imageRect = new Rect(imageRect);
        this.circle = circle;
        this.maintainAspectRatio = circle || maintainAspectRatio;
        // A crop area of zero height makes this Infinity, or NaN if the width is also zero.
        this.initialAspectRatio = cropRect.width() / cropRect.height();
        this.drawRect = computeLayout();

        focusPaint.setARGB(125, 50, 50, 50);
        noFocusPaint.setARGB(125, 50, 50, 50);
        outlinePaint.setStrokeWidth(3F);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setAntiAlias(true);
    }

    public void setFocus(boolean focused) {
        this.focused = focused;
    }

    /**
     * 裁剪区域（图片坐标系，取整）
     */
    public Rect getCropRect() {
        // The int casts truncate, so 10.7 becomes 10.
        return new Rect((int) cropRect.left, (int) cropRect.top, (int) cropRect.right, (int) cropRect.bottom);
    }

    void setMatrix(Matrix m) {
        matrix = new Matrix(m);
        invalidate();
    }

    void invalidate() {
        drawRect = computeLayout();
    }

    private Rect computeLayout() {
        // Maps the image-space crop area through the matrix and rounds each side to whole screen
        // pixels.
        RectF r = new RectF(cropRect.left, cropRect.top, cropRect.right, cropRect.bottom);
        matrix.mapRect(r);
        return new Rect(Math.round(r.left), Math.round(r.top), Math.round(r.right), Math.round(r.bottom));
    }

    void draw(Canvas canvas) {
        // An unfocused box draws only a black outline. A focused box clips out its crop shape,
        // dims the rest of the view, then restores before drawing the outline so the stroke is not
        // clipped away. The saves and restores are paired, so the canvas leaves in the state it
        // arrived in.
        canvas.save();
        Path path = new Path();
        if (!focused) {
            outlinePaint.setColor(0xFF000000);
            canvas.drawRect(drawRect, outlinePaint);
        } else {
            Rect viewDrawingRect = new Rect();
            context.getDrawingRect(viewDrawingRect);
            if (circle) {
                float width = drawRect.width();
                float height = drawRect.height();
                // The radius is half the box width.
                path.addCircle(drawRect.left + width / 2, drawRect.top + height / 2, width / 2, Path.Direction.CW);
                outlinePaint.setColor(0xFFEF04D6);
            } else {
                path.addRect(new RectF(drawRect), Path.Direction.CW);
                outlinePaint.setColor(0xFFFF8A00);
            }
            // 框外区域画半透明遮罩
            canvas.clipPath(path, Region.Op.DIFFERENCE);
            canvas.drawRect(viewDrawingRect, focused ? focusPaint : noFocusPaint);
            canvas.restore();
            canvas.save();
            canvas.drawPath(path, outlinePaint);
        }
        canvas.restore();
    }

    /**
     * 判断 (x, y) 落在裁剪框的哪条边、内部还是外部
     */
    int getHit(float x, float y) {
        // Tests against a freshly computed screen rectangle, so the result follows the latest
        // matrix.
        Rect r = computeLayout();
        int retval = GROW_NONE;
        if (circle) {
            float distX = x - r.centerX();
            float distY = y - r.centerY();
            int distanceFromCenter = (int) Math.sqrt(distX * distX + distY * distY);
            int radius = drawRect.width() / 2;
            int delta = distanceFromCenter - radius;
            // Within HYSTERESIS of the circle's edge, the larger of the horizontal and vertical
            // offsets picks the side. A touch 30 px above centre and 5 px to the right hits the
            // top edge.
            if (Math.abs(delta) <= HYSTERESIS) {
                if (Math.abs(distY) > Math.abs(distX)) {
                    retval = distY < 0 ? GROW_TOP_EDGE : GROW_BOTTOM_EDGE;
                } else {
                    retval = distX < 0 ? GROW_LEFT_EDGE : GROW_RIGHT_EDGE;
                }
            } else if (distanceFromCenter < radius) {
                retval = MOVE;
            }
        } else {
            // An edge counts only when the touch is also inside the slack band along it. Example:
            // with the box left at 100, a touch at x 110 with y in the band gives GROW_NONE |
            // GROW_LEFT_EDGE.
            boolean verticalCheck = (y >= r.top - HYSTERESIS) && (y < r.bottom + HYSTERESIS);
            boolean horizCheck = (x >= r.left - HYSTERESIS) && (x < r.right + HYSTERESIS);
            if ((Math.abs(r.left - x) < HYSTERESIS) && verticalCheck) {
                retval |= GROW_LEFT_EDGE;
            }
            if ((Math.abs(r.right - x) < HYSTERESIS) && verticalCheck) {
                retval |= GROW_RIGHT_EDGE;
            }
            if ((Math.abs(r.top - y) < HYSTERESIS) && horizCheck) {
                retval |= GROW_TOP_EDGE;
            }
            if ((Math.abs(r.bottom - y) < HYSTERESIS) && horizCheck) {
                retval |= GROW_BOTTOM_EDGE;
            }
            // MOVE applies only when no edge matched and the point is inside the box.
            if (retval == GROW_NONE && r.contains((int) x, (int) y)) {
                retval = MOVE;
            }
        }
        return retval;
    }

    /**
     * 按屏幕上的手指位移移动或缩放裁剪框
     */
    void handleMotion(int edge, float dx, float dy) {
        // Screen steps are scaled by image size over screen size. An area 400 image pixels wide
        // drawn 200 px wide turns a 10 px finger step into 20 image pixels.
        Rect r = computeLayout();
        if (edge == GROW_NONE) {
            return;
        }
        if (edge == MOVE) {
            moveBy(dx * (cropRect.width() / r.width()), dy * (cropRect.height() / r.height()));
        } else {
            // Movement along an axis with no grabbed edge is dropped.
            if (((GROW_LEFT_EDGE | GROW_RIGHT_EDGE) & edge) == 0) {
                dx = 0;
            }
            if (((GROW_TOP_EDGE | GROW_BOTTOM_EDGE) & edge) == 0) {
                dy = 0;
            }
            float xDelta = dx * (cropRect.width() / r.width());
            float yDelta = dy * (cropRect.height() / r.height());
            // Grabbing the left or top edge flips the sign, so dragging outward grows the area;
            // growBy then adds the amount to both opposite sides.
            growBy((((edge & GROW_LEFT_EDGE) != 0) ? -1 : 1) * xDelta,
                    (((edge & GROW_TOP_EDGE) != 0) ? -1 : 1) * yDelta);
        }
    }

    private void moveBy(float dx, float dy) {
        cropRect.offset(dx, dy);
        // 不能移出图片
        cropRect.offset(Math.max(0, imageRect.left - cropRect.left), Math.max(0, imageRect.top - cropRect.top));
        // This runs after the left/top push, so an area wider or taller than the image ends
        // aligned to the right or bottom edge.
        cropRect.offset(Math.min(0, imageRect.right - cropRect.right), Math.min(0, imageRect.bottom - cropRect.bottom));
        drawRect = computeLayout();
        context.invalidate();
    }

    private void growBy(float dx, float dy) {
        // When the ratio is kept, one axis sets the other: a ratio of 4/3 and dx 40 give dy 30.
        if (maintainAspectRatio) {
            if (dx != 0) {
                dy = dx / initialAspectRatio;
            } else if (dy != 0) {
                dx = dy * initialAspectRatio;
            }
        }
        RectF r = new RectF(cropRect);
        // inset(-dx, -dy) grows each side, so the width grows by 2 * dx. The step is cut so the
        // area is at most the image size: with an image 1000 wide and an area 900 wide, dx 80
        // becomes 50.
        if (dx > 0F && r.width() + 2 * dx > imageRect.width()) {
            dx = (imageRect.width() - r.width()) / 2F;
            if (maintainAspectRatio) {
                dy = dx / initialAspectRatio;
            }
        }
        if (dy > 0F && r.height() + 2 * dy > imageRect.height()) {
            dy = (imageRect.height() - r.height()) / 2F;
            if (maintainAspectRatio) {
                dx = dy * initialAspectRatio;
            }
        }
        r.inset(-dx, -dy);
        // 不能小于最小尺寸
        if (r.width() < MIN_SIZE) {
            r.inset(-(MIN_SIZE - r.width()) / 2F, 0F);
        }
        // When the ratio is kept, the minimum height follows that ratio, so a 25 px wide area
        // keeps its shape.
        float heightCap = maintainAspectRatio ? (MIN_SIZE / initialAspectRatio) : MIN_SIZE;
        if (r.height() < heightCap) {
            r.inset(0F, -(heightCap - r.height()) / 2F);
        }
        // 放大后超出图片的部分推回图片内
        if (r.left < imageRect.left) {
            r.offset(imageRect.left - r.left, 0F);
        } else if (r.right > imageRect.right) {
            r.offset(-(r.right - imageRect.right), 0);
        }
        if (r.top < imageRect.top) {
            r.offset(0F, imageRect.top - r.top);
        } else if (r.bottom > imageRect.bottom) {
            r.offset(0F, -(r.bottom - imageRect.bottom));
        }
        // Writes into the caller's shared RectF, then refreshes the screen rectangle and redraws
        // the host.
        cropRect.set(r);
        drawRect = computeLayout();
        context.invalidate();
    }
}
