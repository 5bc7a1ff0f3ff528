// Stand-in for SmartRefreshLayout 1.x (not served here): only what this app calls.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.util.DensityUtil;

/** 经典样式的加载底部：一行状态文字，加载时左侧转圈。 */
public class ClassicsFooter extends RelativeLayout implements RefreshFooter {

    private final TextView titleText;
    private final ProgressBar progressView;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = DensityUtil.dp2px(20);
        setPadding(0, padding, 0, padding);

        titleText = new TextView(context);
        titleText.setId(View.generateViewId());
        titleText.setTextColor(0xff666666);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        titleText.setText("上拉加载更多");
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(titleText, titleParams);

        progressView = new ProgressBar(context);
        progressView.setVisibility(GONE);
        int size = DensityUtil.dp2px(20);
        LayoutParams progressParams = new LayoutParams(size, size);
        progressParams.addRule(CENTER_VERTICAL);
        progressParams.addRule(LEFT_OF, titleText.getId());
        progressParams.rightMargin = DensityUtil.dp2px(20);
        addView(progressView, progressParams);
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            case None:
            case PullUpToLoad:
                titleText.setText("上拉加载更多");
                progressView.setVisibility(GONE);
                break;
            case ReleaseToLoad:
                titleText.setText("释放立即加载");
                break;
            case Loading:
                titleText.setText("正在加载...");
                progressView.setVisibility(VISIBLE);
                break;
            case LoadFinish:
                titleText.setText("加载完成");
                progressView.setVisibility(GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPulling(float percent, int offset, int footerHeight, int extendHeight) {
    }

    @Override
    public void onReleasing(float percent, int offset, int footerHeight, int extendHeight) {
    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int footerHeight, int extendHeight) {
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
        if (colors.length > 1) {
            titleText.setTextColor(colors[1]);
        }
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int extendHeight) {
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int extendHeight) {
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        titleText.setText(success ? "加载完成" : "加载失败");
        progressView.setVisibility(GONE);
        return 500;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }
}
