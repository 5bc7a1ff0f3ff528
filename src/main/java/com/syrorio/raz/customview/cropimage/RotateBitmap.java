package com.syrorio.raz.customview.cropimage;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class RotateBitmap {

    private Bitmap bitmap;

    private int rotation;

    public RotateBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        rotation = 0;
    }

    /**
     * Reduced modulo 360 keeping the sign, so -90 stays -90. setRotation does no reduction.
     */
    public RotateBitmap(Bitmap bitmap, int rotation) {
        this.bitmap = bitmap;
        this.rotation = rotation % 360;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    /**
     * Returns the bitmap width for odd multiples of 90 and the height otherwise. getRotateMatrix
     * relies on this pairing together with getRotatedHeight.
     */
    public int getRotatedWidth() {
        if (isRotated()) {
            return bitmap.getWidth();
        }
        return bitmap.getHeight();
    }

    /**
     * Rotates about the bitmap centre, then moves that centre to the centre of the rotated bounds.
     * Example: 400x300 at 90 translates by (-200,-150), rotates, then translates by (150,200).
     */
    public Matrix getRotateMatrix() {
        // By default this is an identity matrix
        Matrix m = new Matrix();
        if (rotation != 0) {
            // We want to do the rotation at origin, but since the bounding
            // rectangle will be changed after rotation, so the delta values
            // are based on old & new width/height respectively.
            int cx = bitmap.getWidth() / 2;
            int cy = bitmap.getHeight() / 2;
            m.preTranslate(-cx, -cy);
            m.postRotate(rotation);
            m.postTranslate(getRotatedHeight() / 2, getRotatedWidth() / 2);
        }
        return m;
    }

    public int getRotation() {
        return rotation;
    }

    public int getRotatedHeight() {
        if (isRotated()) {
            return bitmap.getHeight();
        }
        return bitmap.getWidth();
    }

    public boolean isRotated() {
        // Integer division: 90, 270 and -90 count as rotated, while 0, 45 and 180 do not.
        return (rotation / 90) % 2 != 0;
    }

    public void recycle() {
        // The reference is nulled, so a second call does nothing.
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(final Bitmap bitmap) {
        this.bitmap = bitmap;
    }

}
