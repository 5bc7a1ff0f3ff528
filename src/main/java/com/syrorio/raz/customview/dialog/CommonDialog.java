/*
 * Dialog built from a layout resource with an optional image, title bar, message, ok and cancel
 * buttons. Each setter stores its value in a field, and once onCreate has looked up the views by
 * fixed ids it also applies the value to the view at once. Values set before showing are applied
 * together in onCreate. Colors and sizes equal to UNSET_COLOR or UNSET_SIZE leave the layout's own
 * styling. Title background, button style, window animation and extra click listeners are read
 * only in onCreate, so they take effect only when set before the dialog is first shown.
 */
package com.syrorio.raz.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.ColorInt;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrorio.raz.R;
import com.syrorio.raz.util.ImageUtils;
import com.syrorio.raz.util.LogUtils;

import java.util.HashMap;
import java.util.Map;

public class CommonDialog extends Dialog {
    private Context context;
    private int windowAnimations;
    private int layoutRes;// 自定义的布局文件
    /**
     * One listener per view id; a later setViewClickListener with the same id replaces the earlier
     * one.
     */
    private HashMap<Integer, View.OnClickListener> viewClickListeners = new HashMap<>(); //自定义listener
    private View.OnClickListener okListener;
    private View.OnClickListener cancelListener;
    private CharSequence titleText = ""; //标题文字
    /**
     * Parsed with Html.fromHtml wherever it is applied, in setMessageHtml and in onCreate.
     */
    private CharSequence messageHtml = "";//html 并不是所有都是，只有使用了fromHtml才算是
    private CharSequence okText = "";
    private CharSequence cancelText = "";
    private int imageRes; //图片资源id
    private int titleColor = UNSET_COLOR;
    private int messageColor = UNSET_COLOR;
    private int okColor = UNSET_COLOR;
    private int cancelColor = UNSET_COLOR;
    private float titleSize = UNSET_SIZE;
    private float messageSize = UNSET_SIZE;
    private float okSize = UNSET_SIZE;
    private float cancelSize = UNSET_SIZE;
    /**
     * The ok button is made visible by default; the cancel button only after setCancelButton.
     */
    private boolean showOk = true;
    private boolean showCancel = false;
    private boolean hasTitle = false; // 是否显示 title 顶部栏
    private boolean showMessage = true;
    private boolean showTitleDivider = true;
    /**
     * Zero means unset for both.
     */
    private int titleBackgroundRes;
    private int titleBackgroundColor;
    private int buttonStyle;

    private ImageView imageView;
    private View titleLayout;
    private TextView titleTextView;
    private TextView messageTextView;
    private View titleDivider;// 上部横线
    private TextView okButton;
    private TextView cancelButton;
    private View buttonDivider; // 下部横线

    /**
     * Sentinel meaning "keep the layout default"; the checks below skip applying any value equal
     * to it.
     */
    public static final int UNSET_COLOR = -99999999;
    public static final int UNSET_SIZE = -99999999;

    public void setMessageSize(float messageSize) {
        this.messageSize = messageSize;
        if (messageTextView != null && UNSET_SIZE != messageSize) {
            messageTextView.setTextSize(messageSize);
        }
    }

    /**
     * Changes only the divider; onCreate additionally requires hasTitle for the divider to show.
     */
    public void setShowTitleDivider(boolean showTitleDivider) {
        this.showTitleDivider = showTitleDivider;
        if (titleDivider != null) {
            titleDivider.setVisibility(showTitleDivider ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * GONE hides the whole title bar, so it takes no space.
     */
    public void setHasTitle(boolean hasTitle) {
        this.hasTitle = hasTitle;
        if (titleLayout != null) {
            titleLayout.setVisibility(hasTitle ? View.VISIBLE : View.GONE);
        }
    }



    public void setMessageColor(int messageColor) {
        this.messageColor = messageColor;
        if (messageTextView != null && UNSET_COLOR != messageColor) {
            messageTextView.setTextColor(messageColor);
        }
    }

    /**
     * Not stored: before onCreate the view is null and the gravity is lost.
     */
    public void setMessageGravity(int gravity) {
        if (messageTextView != null) {
            messageTextView.setGravity(gravity);
        }
    }

    /**
     * onCreate sets this visibility from showCancel, so only calls made after onCreate last.
     */
    public void setCancelVisibility(int visibility) {
        if (cancelButton != null) {
            cancelButton.setVisibility(visibility);
        }
    }



    /**
     * Applies the color without a check against UNSET_COLOR, and returns this for chaining.
     */
    public CommonDialog setCancelColor(@ColorInt int cancelColor) {
        this.cancelColor = cancelColor;
        if (cancelButton != null) {
            cancelButton.setTextColor(this.cancelColor);
        }
        return this;
    }

    /**
     * onCreate still makes ok visible whenever showOk is true.
     */
    public void setOkVisibility(int visibility) {
        if (okButton != null) {
            okButton.setVisibility(visibility);
        }
    }

    public CommonDialog setOkColor(@ColorInt int okColor) {
        this.okColor = okColor;
        if (okButton != null) {
            okButton.setTextColor(this.okColor);
        }
        return this;
    }

    /**
     * Read only by onCreate's setContentView, so it must be set before the dialog is first shown.
     */
    public void setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    public CommonDialog setTitleBackgroundRes(int titleBackgroundRes) {
        this.titleBackgroundRes = titleBackgroundRes;
        return this;
    }

    public CommonDialog setTitleBackgroundColor(int titleBackgroundColor) {
        this.titleBackgroundColor = titleBackgroundColor;
        return this;
    }

    /**
     * A zero id is stored but leaves the image view as it is.
     */
    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
        if (imageRes != 0) {
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(this.imageRes);
            }

        }
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        if (titleTextView != null && UNSET_COLOR != titleColor) {
            titleTextView.setTextColor(titleColor);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutRes);
        if (windowAnimations != 0) {
            getWindow().setWindowAnimations(this.windowAnimations);
        }
        // Any exception, such as a null view from a layout that lacks one of these ids, is logged
        // and the rest of the setup is skipped.
        try {
            imageView = (ImageView) findViewById(R.id.ivDialogImage);
            titleLayout = findViewById(R.id.llCustomTitleView);
            titleTextView = (TextView) findViewById(R.id.tvDialogTitle);
            messageTextView = (TextView) findViewById(R.id.tvDialogMessage);
            titleDivider = findViewById(R.id.titleDivider);
            okButton = (TextView) findViewById(R.id.tvDialogOk);
            cancelButton = (TextView) findViewById(R.id.tvDialogCancel);
            buttonDivider= findViewById(R.id.btnDivider);
            if (imageRes != 0) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(imageRes);
            }
            if (titleLayout != null) {
                setHasTitle(hasTitle);
                // The divider needs both a title bar and showTitleDivider.
                titleDivider.setVisibility(hasTitle && showTitleDivider ? View.VISIBLE : View.GONE);
            }
            if (titleTextView != null) {
                titleTextView.setText(titleText);
                if (UNSET_COLOR != titleColor) {
                    titleTextView.setTextColor(titleColor);
                }
                if (UNSET_SIZE != titleSize) {
                    titleTextView.setTextSize(titleSize);
                }
            }

            if (messageTextView != null) {
                // An empty message leaves the layout's text in place.
                if(!TextUtils.isEmpty(messageHtml)){
                    messageTextView.setText(Html.fromHtml(messageHtml.toString()));
                }
                setShowMessage(showMessage);
                if (UNSET_COLOR != messageColor) {
                    messageTextView.setTextColor(messageColor);
                }
                if (UNSET_SIZE != messageSize) {
                    messageTextView.setTextSize(messageSize);
                }
            }

            if (titleLayout != null) {
                if (titleBackgroundRes != 0) {
                    titleLayout.setBackgroundResource(titleBackgroundRes);
                    // A background resource hides the divider even when showTitleDivider is true.
                    titleDivider.setVisibility(View.GONE);
                }
                if (titleBackgroundColor != 0) {
                    ImageUtils.setViewSize(titleLayout, WindowManager.LayoutParams.MATCH_PARENT, titleBackgroundColor);
                }
            }

            // A layout without the ok button just skips this block because of the null check.
            if (showOk && okButton != null) {
                if (buttonStyle != 0) {
                    ImageUtils.setViewSize(okButton, 0, buttonStyle);
                }
                okButton.setVisibility(View.VISIBLE);
                if (UNSET_COLOR != okColor) {
                    okButton.setTextColor(okColor);
                }
                if (UNSET_SIZE != okSize) {
                    okButton.setTextSize(okSize);
                }
                okButton.setText(okText);
                okButton.setOnClickListener(okListener);
            }

            // Without setCancelButton the cancel button is hidden even if the layout shows it.
            if (showCancel) {
                if (buttonStyle != 0) {
                    ImageUtils.setViewSize(cancelButton, 0, buttonStyle);
                }
                cancelButton.setVisibility(View.VISIBLE);
                if (UNSET_COLOR != cancelColor) {
                    cancelButton.setTextColor(cancelColor);
                }
                if (UNSET_SIZE != cancelSize) {
                    cancelButton.setTextSize(cancelSize);
                }
                cancelButton.setText(cancelText);
                cancelButton.setOnClickListener(cancelListener);
            } else {
                cancelButton.setVisibility(View.GONE);
            }
            // 如果有需求使用自定义点击只需要一个方法setViewClickListener传入view 的id 和监听器，最后统一遍历即可
            if (viewClickListeners != null && viewClickListeners.size() != 0) {
                for (Map.Entry<Integer, View.OnClickListener> entry : viewClickListeners.entrySet()) {
                    View view = findViewById(entry.getKey());
                    // Ids missing from the layout and null listeners are skipped.
                    if (view != null && entry.getValue() != null) {
                        view.setOnClickListener(entry.getValue());
                    }
                }
            }

            // The divider between the buttons appears only when both are visible, so it is hidden
            // for an ok-only dialog.
            if(cancelButton.getVisibility()==View.VISIBLE&&okButton.getVisibility()==View.VISIBLE){
                buttonDivider.setVisibility(View.VISIBLE);
            }else {
                buttonDivider.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            LogUtils.logWarning(e.getMessage());
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        // An empty or null title hides the title bar; null also keeps the old titleText, while an
        // empty string replaces it.
        hasTitle = !TextUtils.isEmpty(title);
        setHasTitle(hasTitle);//设置是否显示 title 顶部栏
        if (title != null) {
            titleText = title;
            if (titleTextView != null) { //在oncreate后才开始赋值
                titleTextView.setText(title);
            }
        }
    }

    public CommonDialog(Context context, int layoutResID) {
        this(context, layoutResID, R.style.dialog_default_style);
    }

    public CommonDialog(Context context, int layoutResID, int themeResId) {
        super(context, themeResId);
        this.context = context;
        // 默认屏幕的大小
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);

        // -1 sets no content view now and leaves layoutRes for onCreate. Otherwise the no-title
        // feature is requested first, as Android requires it before setContentView.
        if (-1 != layoutResID) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(layoutResID);
            this.layoutRes = layoutResID;
        }
    }

    public CommonDialog(Context context) {
        // Uses the ok/cancel layout with the default dialog style.
        this(context, R.layout.dialog_normal_okcancel);
    }

    public void setShowMessage(boolean showMessage) {
        this.showMessage = showMessage;
        if (messageTextView != null) {
            messageTextView.setVisibility(showMessage ? View.VISIBLE : View.GONE);
        }

    }

    public void setTitleSize(float titleSize) {
        this.titleSize = titleSize;
        if (titleTextView != null && UNSET_SIZE != titleSize) {
            titleTextView.setTextSize(titleSize);
        }
    }

    public void setMessageHtml(String messageHtml) {
        // null is ignored, so the previous message stays.
        if (messageHtml != null) {
            this.messageHtml = messageHtml;
            if(messageTextView!=null){
                messageTextView.setText(Html.fromHtml(messageHtml));
            }
        }
    }

    /**
     * Marks ok as shown; an empty text falls back to the ok string resource. Passing UNSET_COLOR
     * and UNSET_SIZE keeps the layout's styling.
     */
    public void setOkButton(CharSequence okText, int okColor, float okSize, View.OnClickListener okListener) {
        this.showOk = true;
        if(TextUtils.isEmpty(okText)){
            okText=context.getString(R.string.ok);
        }
        this.okText = okText;
        this.okColor = okColor;
        this.okSize = okSize;
        this.okListener = okListener;
        if (okButton != null) {
            okButton.setText(okText);
            if (UNSET_COLOR != this.okColor) {
                okButton.setTextColor(this.okColor);
            }
            if (UNSET_SIZE != this.okSize) {
                okButton.setTextSize(this.okSize);
            }
            okButton.setOnClickListener(okListener);
        }
    }

    /**
     * Marks cancel as shown, which is the only way onCreate makes the cancel button visible; an
     * empty text falls back to the cancel string.
     */
    public void setCancelButton(CharSequence cancelText, int cancelColor, float cancelSize, View.OnClickListener cancelListener) {
        this.showCancel = true;
        if(TextUtils.isEmpty(cancelText)){
            cancelText=context.getString(R.string.cancel);
        }
        this.cancelText = cancelText;
        this.cancelColor = cancelColor;
        this.cancelSize = cancelSize;
        this.cancelListener = cancelListener;
        if (cancelButton != null) {
            cancelButton.setText(cancelText);
            if (UNSET_COLOR != this.cancelColor) {
                cancelButton.setTextColor(this.cancelColor);
            }
            if (UNSET_SIZE != this.cancelSize) {
                cancelButton.setTextSize(this.cancelSize);
            }
            cancelButton.setOnClickListener(cancelListener);
        }
    }

    /**
     * Read only in onCreate, where a nonzero value is passed to ImageUtils.setViewSize for each
     * shown button.
     */
    public CommonDialog setButtonStyle(int buttonStyle) {
        this.buttonStyle = buttonStyle;
        return this;
    }

    public void setOkButton(CharSequence okText, View.OnClickListener okListener) {
        setOkButton(okText, UNSET_COLOR, UNSET_SIZE, okListener);
    }

    public void setCancelButton(CharSequence cancelText, View.OnClickListener cancelListener) {
        setCancelButton(cancelText, UNSET_COLOR, UNSET_SIZE, cancelListener);
    }

    public int getLayoutRes() {
        return layoutRes;
    }

    /**
     * Applied only in onCreate; calls made after that do not reach the current views.
     */
    public void setViewClickListener(int viewId, View.OnClickListener listener) {
        viewClickListeners.put(viewId, listener);
    }

    /**
     * Applied only in onCreate, and only when nonzero.
     */
    public CommonDialog setWindowAnimations2(int windowAnimations) {
        this.windowAnimations = windowAnimations;
        return this;
    }


}
