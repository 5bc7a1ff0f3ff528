/*
 * Pull-to-refresh header for LRecyclerView. Its inner container starts at height 0 and is shown by
 * growing that height, first with the drag distance in onMove and then with an animation in
 * releaseAction, startRefreshing and reset. State runs from NORMAL to RELEASE_TO_REFRESH while
 * pulling, then REFRESHING, then DONE, and returns to NORMAL after the header has collapsed. The
 * view controls the arrow, the spinner and the status text. The refresh threshold is 60 dp; with
 * density 3 that is 180 pixels.
 */
package com.syrorio.raz.customview.LRecyclerView.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrorio.raz.R;

/**
 * LRecyclerView 的下拉刷新头部：箭头 + 状态文字，刷新时换成加载动画。
 * 通过改变内容容器的高度来显示/隐藏。
 */
class ArrowRefreshHeader extends LinearLayout {

    /**
     * These values are compared numerically elsewhere (state < STATE_REFRESHING), so their order
     * matters.
     */
    static final int STATE_NORMAL = 0;
    static final int STATE_RELEASE_TO_REFRESH = 1;
    static final int STATE_REFRESHING = 2;
    static final int STATE_DONE = 3;

    private static final int ANIM_DURATION = 300;

    private final LinearLayout container;
    private final ImageView arrowView;
    private final SimpleViewSwitcher progressView;
    private final TextView statusView;
    private final int refreshHeight;
    private int state = STATE_NORMAL;
    private ValueAnimator heightAnimator;

    ArrowRefreshHeader(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        float density = getResources().getDisplayMetrics().density;

        container = new LinearLayout(context);
        container.setOrientation(HORIZONTAL);
        container.setGravity(Gravity.CENTER);

        int iconSize = (int) (30 * density);
        arrowView = new ImageView(context);
        arrowView.setImageResource(R.mipmap.default_ptr_flip);
        container.addView(arrowView, new LayoutParams(iconSize, iconSize));

        progressView = new SimpleViewSwitcher(context);
        AVLoadingIndicatorView indicator = new AVLoadingIndicatorView(context);
        indicator.setIndicatorId(AVLoadingIndicatorView.BALL_SPIN_FADE_LOADER);
        indicator.setIndicatorColor(0xff666666);
        progressView.setView(indicator);
        progressView.setVisibility(GONE);
        container.addView(progressView, new LayoutParams(iconSize, iconSize));

        statusView = new TextView(context);
        statusView.setTextColor(0xff666666);
        statusView.setText("下拉刷新");
        LayoutParams textParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.leftMargin = (int) (10 * density);
        container.addView(statusView, textParams);

        refreshHeight = (int) (60 * density);
        // The container starts at height 0, so the header takes no space until it is pulled.
        addView(container, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    int getState() {
        return state;
    }

    int getVisibleHeight() {
        return container.getLayoutParams().height;
    }

    private void setVisibleHeight(int height) {
        LayoutParams lp = (LayoutParams) container.getLayoutParams();
        // Negative heights are clamped to 0, so pushing up past the top just hides the header.
        lp.height = Math.max(0, height);
        container.setLayoutParams(lp);
    }

    void setState(int newState) {
        // Repeated calls with the same state do nothing, so the arrow rotation is not restarted on
        // every touch move.
        if (newState == state) {
            return;
        }
        if (newState == STATE_REFRESHING) {
            arrowView.clearAnimation();
            arrowView.setVisibility(View.GONE);
            progressView.setVisibility(View.VISIBLE);
        } else if (newState == STATE_DONE) {
            arrowView.setVisibility(View.GONE);
            progressView.setVisibility(View.GONE);
        } else {
            arrowView.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.GONE);
        }
        switch (newState) {
            case STATE_NORMAL:
                arrowView.animate().rotation(0).setDuration(180);
                statusView.setText("下拉刷新");
                break;
            case STATE_RELEASE_TO_REFRESH:
                arrowView.animate().rotation(180).setDuration(180);
                statusView.setText("释放立即刷新");
                break;
            case STATE_REFRESHING:
                statusView.setText("正在刷新...");
                break;
            case STATE_DONE:
                statusView.setText("刷新完成");
                break;
        }
        state = newState;
    }

    /**
     * 手指下拉 delta 像素
     */
    void onMove(float delta) {
        // The header only starts growing on a downward move; once it is visible, upward moves
        // shrink it.
        if (getVisibleHeight() > 0 || delta > 0) {
            setVisibleHeight(getVisibleHeight() + (int) delta);
            // While refreshing or done, pulling changes the height but not the state.
            if (state <= STATE_RELEASE_TO_REFRESH) {
                setState(getVisibleHeight() > refreshHeight ? STATE_RELEASE_TO_REFRESH : STATE_NORMAL);
            }
        }
    }

    /**
     * 手指松开：拉过刷新高度则进入刷新状态
     *
     * @return 是否开始刷新
     */
    boolean releaseAction() {
        boolean startRefresh = false;
        // Crossing the threshold starts a refresh only from the two pulling states, so releasing
        // during a refresh does not report a second start.
        if (getVisibleHeight() > refreshHeight && state < STATE_REFRESHING) {
            setState(STATE_REFRESHING);
            startRefresh = true;
        }
        // During a refresh the header snaps back to exactly the refresh height; otherwise it
        // collapses.
        smoothScrollTo(state == STATE_REFRESHING ? refreshHeight : 0);
        return startRefresh;
    }

    /**
     * 代码触发的刷新：直接展开到刷新高度
     */
    void startRefreshing() {
        setState(STATE_REFRESHING);
        smoothScrollTo(refreshHeight);
    }

    void refreshComplete() {
        setState(STATE_DONE);
        // The "done" text stays visible for 200 ms before the header collapses.
        postDelayed(this::reset, 200);
    }

    private void reset() {
        smoothScrollTo(0);
        // The state is reset only after the 300 ms collapse, so the text does not change while the
        // header is still shrinking.
        postDelayed(() -> setState(STATE_NORMAL), ANIM_DURATION);
    }

    private void smoothScrollTo(int destHeight) {
        // A running animation is cancelled first so two animators do not fight over the height.
        if (heightAnimator != null) {
            heightAnimator.cancel();
        }
        heightAnimator = ValueAnimator.ofInt(getVisibleHeight(), destHeight);
        heightAnimator.setDuration(ANIM_DURATION);
        heightAnimator.addUpdateListener(animation -> setVisibleHeight((int) animation.getAnimatedValue()));
        heightAnimator.start();
    }
}
