/*
 * Builds and shows Toasts whose content view is inflated from a layout, given a background
 * drawable and optionally repositioned. The static helpers pick an error, success or info
 * background and route through show or showAtPosition. Those create a ToastBuilder, set
 * background, message and optional position, call build and then show. build either uses a
 * caller-supplied View as is or inflates a layout, fills its main TextView and applies position,
 * background and duration.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.syrorio.raz.R;

/**
 * @Desc 自定义toast
 * 可支持自定义显示样式，可传入view，或layoutResId
 */
public class CustomToast extends Toast {
    /**
     * Used as the color resource in build whenever textColor is not positive.
     */
    @ColorRes
    private static final int DEFAULT_TEXT_COLOR = R.color.umeng_socialize_shareactivitydefault;
    @LayoutRes
    private static final int BASE_LAYOUT = R.layout.toast_base;
    private static final int MARGIN_X = 20;
    private static final int MARGIN_Y = 35;
    private static final int GRAVITY_FLAG = 1;
    /**
     * Set to true by build only when the builder was given its own View.
     */
    private boolean hasCustomView = false;


    public CustomToast(Context context) {
        super(context);
    }


    /**
     * 显示失败提示
     */
    public static void showError(Context context, String msg) {
        show(context, R.drawable.background_toast_error, msg);
    }

    /**
     * 显示失败提示
     *
     * @param msgId 字符串资源id
     */
    public static void showErrorRes(Context context, int msgId) {
        show(context, R.drawable.background_toast_error, context.getString(msgId));
    }

    /**
     * 显示成功提示
     */
    public static void showSuccess(Context context, String msg) {
        show(context, R.drawable.background_toast_success, msg);
    }

    /**
     * 显示提示信息
     */
    public static void showInfo(Context context, String msg) {
        show(context, R.drawable.background_toast_info, msg);
    }

    /**
     * 显示默认样式
     */
    public static void show(Context context, int backgroundId, String msg) {
        Toast toast = new CustomToast.ToastBuilder(context)
                .setBackgroundResId(backgroundId)
                .setMessage(msg)
                .build();
        // Below Android O, a BadTokenException from show, raised when the window token is no
        // longer valid, is caught and ignored, so the toast is skipped instead of crashing; from O
        // on, show is called directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            try {
                toast.show();
            } catch (WindowManager.BadTokenException e) {

            }
        } else {
            toast.show();
        }
    }


    /**
     * 显示提示
     */
    public static void showAtPosition(Context context, int backgroundId, String msg, int gravity) {
        // Gravity comes from the caller, with the x and y offsets fixed at zero.
        Toast toast = new CustomToast.ToastBuilder(context)
                .setPosition(new CustomToast.ToastPosition(gravity, 0, 0))
                .setBackgroundResId(backgroundId)
                .setMessage(msg)
                .build();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            try {
                toast.show();
            } catch (WindowManager.BadTokenException e) {

            }
        } else {
            toast.show();
        }
    }

    public static void showInfoWithDuration(Context context, String msg, int gravity) {
        // Shows the info background at the given gravity; no duration is passed, so build's
        // default applies.
        showAtPosition(context, R.drawable.background_toast_info, msg, gravity);
    }


    /**
     * toast位置模型
     */
    public static class ToastPosition {
        /**
         * Holds the gravity and pixel offsets that build passes to Toast.setGravity.
         */
        private int gravity;
        private int xOffset;
        private int yOffset;

        public ToastPosition(int gravity, int xOffset, int yOffset) {
            this.gravity = gravity;
            this.xOffset = xOffset;
            this.yOffset = yOffset;
        }

        public int getGravity() {
            return gravity;
        }

        public void setGravity(int gravity) {
            this.gravity = gravity;
        }

        public int getXOffset() {
            return xOffset;
        }

        public void setXOffset(int xOffset) {
            this.xOffset = xOffset;
        }

        public int getYOffset() {
            return yOffset;
        }

        public void setYOffset(int yOffset) {
            this.yOffset = yOffset;
        }
    }

    /**
     * 自定义吐丝对象建造者
     */
    public static class ToastBuilder {
        /**
         * Collects toast settings; unset ints stay 0, which build reads as "use the default" for
         * layout, text size, text color and background, and as LENGTH_SHORT for duration.
         */
        private Context context;
        private String title;
        private String message;
        private View view;
        private ToastPosition position;
        private int layoutResId;
        private String tag;
        private int duration;
        private int gravity;
        private int iconRes;
        private int textColor;
        private int textSize;
        private int backgroundResId;


        public ToastBuilder(Context context) {
            this.context = context;
        }

        public ToastBuilder setTitle(String title) {
            this.message = title;
            return this;
        }

        public ToastBuilder setMessage(String message) {
            this.title = message;
            return this;
        }

        public ToastBuilder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public ToastBuilder setDuration(int duration) {
            this.duration = duration;
            return this;
        }

        public ToastBuilder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public ToastBuilder setIconRes(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public ToastBuilder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public ToastBuilder setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        //传入view
        public ToastBuilder setView(View view) {
            this.view = view;
            return this;
        }

        //传入layout
        public ToastBuilder setLayoutResId(@LayoutRes int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        //设置位置
        public ToastBuilder setPosition(ToastPosition position) {
            this.position = position;
            return this;
        }

        //设置背景
        public ToastBuilder setBackgroundResId(@DrawableRes int backgroundResId) {
            this.backgroundResId = backgroundResId;
            return this;
        }

        public CustomToast build() {
            CustomToast toast = new CustomToast(context);
            // A caller-supplied View wins: it is shown as is, skipping layout inflation, text,
            // position and background.
            if (view != null) {
                toast.hasCustomView = true;
                toast.setView(view);
                // A negative duration maps to LENGTH_LONG; any other value, including the default
                // 0, is passed on unchanged.
                toast.setDuration(this.duration < 0 ? LENGTH_LONG : this.duration);
                return toast;
            }
            View layout;
            // Only a positive layout id counts as set; 0 falls back to BASE_LAYOUT.
            if (layoutResId > 0) {
                layout = LayoutInflater.from(this.context).inflate(layoutResId, null, false);
            } else {
                layout = LayoutInflater.from(this.context).inflate(BASE_LAYOUT, null, false);
            }
            // The shown text is the title field, which setMessage fills; it is applied only if the
            // inflated layout has a view with id text_view_toast_main.
            if (this.title != null) {
                TextView textView = layout.findViewById(R.id.text_view_toast_main);
                if (textView != null) {
                    if (this.textSize > 0) {
                        // TextView.setTextSize reads this value in scaled pixels.
                        textView.setTextSize(this.textSize);
                    }
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(this.title);
                    // A positive textColor is treated as a color resource id and resolved;
                    // otherwise DEFAULT_TEXT_COLOR is used.
                    textView.setTextColor(this.textColor > 0 ? context.getResources().getColor(this.textColor) : context.getResources().getColor(DEFAULT_TEXT_COLOR));
                }
            }

            //设置位置
            if (this.position != null) {
                // Without a position, the toast keeps the platform's default placement.
                toast.setGravity(this.position.getGravity(), this.position.getXOffset(), this.position.getYOffset());
            }

            //设置背景
            layout.setBackgroundResource(this.backgroundResId > 0 ? this.backgroundResId : R.drawable.background_toast_info);
            // The background goes on the layout root, falling back to the info drawable when
            // backgroundResId is not positive.
            toast.setView(layout);
            toast.setDuration(this.duration < 0 ? LENGTH_LONG : this.duration);
            return toast;
        }
    }
}
