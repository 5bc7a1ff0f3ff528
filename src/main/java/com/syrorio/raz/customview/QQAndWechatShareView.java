/*
 * A horizontal bar of four equal-width text buttons, each bound to one SHARE_MEDIA platform. The
 * buttons start disabled, and setClickable enables all of them. A click passes the button's
 * platform to the listener set through setViewClickListener; before a listener is set, clicks
 * report nothing.
 */
package com.syrorio.raz.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享栏：微信、朋友圈、QQ、QQ空间四个按钮，内容准备好（setClickable）后才可点
 */
public class QQAndWechatShareView extends LinearLayout {

    public interface ViewClickListener {
        void onClick(SHARE_MEDIA platform);
    }

    private ViewClickListener listener;

    public QQAndWechatShareView(Context context) {
        this(context, null);
    }

    public QQAndWechatShareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        addButton("微信", SHARE_MEDIA.WEIXIN);
        addButton("朋友圈", SHARE_MEDIA.WEIXIN_CIRCLE);
        addButton("QQ", SHARE_MEDIA.QQ);
        addButton("QQ空间", SHARE_MEDIA.QZONE);
        // Must run after the addButton calls, because it walks the children present at that
        // moment.
        setButtonsEnabled(false);
    }

    private void addButton(String title, SHARE_MEDIA platform) {
        TextView button = new TextView(getContext());
        button.setText(title);
        button.setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(platform);
            }
        });
        // A width of 0 with weight 1 gives each of the four buttons a quarter of the bar's width.
        addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setViewClickListener(ViewClickListener listener) {
        this.listener = listener;
    }

    /**
     * 分享内容已准备好，按钮可以点击
     */
    public void setClickable() {
        setButtonsEnabled(true);
    }

    /**
     * Covers every child of the bar at call time. The only call with false is in the constructor,
     * since setClickable only enables.
     */
    private void setButtonsEnabled(boolean enabled) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setEnabled(enabled);
        }
    }
}
