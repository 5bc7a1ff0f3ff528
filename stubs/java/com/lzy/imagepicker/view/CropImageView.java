// Stand-in for ImagePicker (com.lzy.imagepicker, not served here): only what this app calls.
package com.lzy.imagepicker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** 裁剪视图；此处只用到裁剪框形状的取值。 */
public class CropImageView extends ImageView {

    public enum Style {
        RECTANGLE
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
