/*
 * Shows a bitmap scaled to fit and centred in the view, with crop boxes drawn on top that the user
 * can drag or resize. The image matrix is baseMatrix (fit and centre, rebuilt when a bitmap is set
 * or the view is laid out) followed by suppMatrix (the extra shift added by center). After layout
 * and after re-centring, that matrix is pushed to each HighlightView so the boxes stay over the
 * same image pixels. Touches go to the box hit on ACTION_DOWN until the finger lifts, and only
 * while a CropController is set and not marked cropped.
 */
package com.syrorio.raz.customview.cropimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;

/**
 * 裁剪头像用的图片控件：图片按比例缩放居中显示，上面叠加可拖动/缩放的裁剪框（HighlightView）。
 * 由 {@link CropController} 加载、旋转图片并放置裁剪框。
 */
public class CropImageView extends AppCompatImageView {

    /**
     * Drawn in list order; on ACTION_DOWN the first box whose hit test succeeds takes the gesture.
     * Cleared when updateBitmap replaces the picture.
     */
    public final ArrayList<HighlightView> highlightViews = new ArrayList<>();

    /**
     * 把图片缩放到控件内的基础矩阵
     */
    private final Matrix baseMatrix = new Matrix();
    /**
     * 在基础矩阵之上的额外缩放/平移
     */
    private final Matrix suppMatrix = new Matrix();
    /**
     * Overwritten by every getImageViewMatrix call, so a returned reference changes with the next
     * call.
     */
    private final Matrix displayMatrix = new Matrix();
    /**
     * Scratch buffer filled by Matrix.getValues in getScale.
     */
    private final float[] matrixValues = new float[9];
    private final RotateBitmap bitmapDisplayed = new RotateBitmap(null);

    private CropController cropController;
    /**
     * Box being dragged: set on ACTION_DOWN and cleared on ACTION_UP or CANCEL. motionEdge holds
     * its hit code, and lastX/lastY hold the previous touch point, so each ACTION_MOVE passes only
     * the step since the last event.
     */
    private HighlightView motionHighlightView;
    private int motionEdge;
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The matrix scale type makes the ImageView draw with exactly the matrix given to
        // setImageMatrix.
        setScaleType(ScaleType.MATRIX);
    }

    public void setCropImage(CropController cropController) {
        this.cropController = cropController;
    }

    /**
     * 显示新的图片并重新计算基础矩阵
     *
     * @param resetSupp 是否清掉额外的缩放/平移
     */
    public void setImageBitmapResetBase(Bitmap bitmap, boolean resetSupp) {
        bitmapDisplayed.setBitmap(bitmap);
        bitmapDisplayed.setRotation(0);
        super.setImageBitmap(bitmap);
        // Before the first layout the width is 0 and no fit can be computed, so the base stays
        // identity until onLayout rebuilds it.
        if (getWidth() > 0 && bitmap != null) {
            computeBaseMatrix();
        } else {
            baseMatrix.reset();
        }
        if (resetSupp) {
            suppMatrix.reset();
        }
        setImageMatrix(getImageViewMatrix());
    }

    /**
     * 旋转后换成新图片，原来的裁剪框作废
     */
    public void updateBitmap(Bitmap bitmap) {
        highlightViews.clear();
        setImageBitmapResetBase(bitmap, true);
        invalidate();
    }

    public void addHighlightView(HighlightView hv) {
        highlightViews.add(hv);
        invalidate();
    }

    /**
     * 当前额外缩放比例，1 表示未缩放
     */
    public float getScale() {
        suppMatrix.getValues(matrixValues);
        return matrixValues[Matrix.MSCALE_X];
    }

    /**
     * 图片比控件小时居中，比控件大时不留空白
     */
    public void center(boolean horizontal, boolean vertical) {
        Bitmap bitmap = bitmapDisplayed.getBitmap();
        if (bitmap == null) {
            return;
        }
        // Maps the picture bounds to the screen to see where it sits now. Example: in a view 1920
        // high, a picture mapped 1600 high with top 0 gets deltaY = (1920 - 1600) / 2 - 0 = 160. A
        // picture taller than the view with top 40 gets deltaY = -40 to close the gap.
        Matrix m = getImageViewMatrix();
        // RotateBitmap 的 getRotatedHeight/getRotatedWidth 分别给出旋转后的宽/高
        RectF rect = new RectF(0, 0, bitmapDisplayed.getRotatedHeight(), bitmapDisplayed.getRotatedWidth());
        m.mapRect(rect);
        float deltaX = 0;
        float deltaY = 0;
        if (vertical) {
            int viewHeight = getHeight();
            if (rect.height() < viewHeight) {
                deltaY = (viewHeight - rect.height()) / 2 - rect.top;
            } else if (rect.top > 0) {
                deltaY = -rect.top;
            } else if (rect.bottom < viewHeight) {
                deltaY = viewHeight - rect.bottom;
            }
        }
        if (horizontal) {
            int viewWidth = getWidth();
            if (rect.width() < viewWidth) {
                deltaX = (viewWidth - rect.width()) / 2 - rect.left;
            } else if (rect.left > 0) {
                deltaX = -rect.left;
            } else if (rect.right < viewWidth) {
                deltaX = viewWidth - rect.right;
            }
        }
        // The shift builds up in suppMatrix, so a later computeBaseMatrix keeps it.
        suppMatrix.postTranslate(deltaX, deltaY);
        setImageMatrix(getImageViewMatrix());
        updateHighlightMatrix();
    }

    private Matrix getImageViewMatrix() {
        // Base first, then supp, so the extra shift applies in screen pixels after the fit
        // scaling.
        displayMatrix.set(baseMatrix);
        displayMatrix.postConcat(suppMatrix);
        return displayMatrix;
    }

    private void computeBaseMatrix() {
        float viewWidth = getWidth();
        float viewHeight = getHeight();
        float w = bitmapDisplayed.getBitmap().getWidth();
        float h = bitmapDisplayed.getBitmap().getHeight();
        baseMatrix.reset();
        // 缩放到完整显示，最多放大 3 倍
        float scale = Math.min(Math.min(viewWidth / w, 3.0F), Math.min(viewHeight / h, 3.0F));
        baseMatrix.postConcat(bitmapDisplayed.getRotateMatrix());
        baseMatrix.postScale(scale, scale);
        baseMatrix.postTranslate((viewWidth - w * scale) / 2F, (viewHeight - h * scale) / 2F);
    }

    private void updateHighlightMatrix() {
        for (HighlightView hv : highlightViews) {
            // Each box copies the matrix and remaps its screen rectangle from its image-space crop
            // area.
            hv.setMatrix(getImageMatrix());
        }
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The view size can change on any layout, so the fit is recomputed and the boxes remapped
        // whenever a bitmap is shown.
        if (bitmapDisplayed.getBitmap() != null) {
            computeBaseMatrix();
            setImageMatrix(getImageViewMatrix());
            updateHighlightMatrix();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (HighlightView hv : highlightViews) {
            hv.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets touches pass on when no controller is set or cropping has finished.
        if (cropController == null || cropController.cropped) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                for (HighlightView hv : highlightViews) {
                    // A box reporting GROW_NONE is skipped; the first box that is hit takes the
                    // gesture.
                    int edge = hv.getHit(event.getX(), event.getY());
                    if (edge != HighlightView.GROW_NONE) {
                        motionEdge = edge;
                        motionHighlightView = hv;
                        lastX = event.getX();
                        lastY = event.getY();
                        break;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (motionHighlightView != null) {
                    // Only the step since the last event is passed; the box converts it into
                    // image-space movement.
                    motionHighlightView.handleMotion(motionEdge, event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                motionHighlightView = null;
                // After a drag the picture is re-centred, which also remaps every box.
                center(true, true);
                break;
        }
        // Consuming each event while active keeps the rest of the gesture coming to this view.
        return true;
    }
}
