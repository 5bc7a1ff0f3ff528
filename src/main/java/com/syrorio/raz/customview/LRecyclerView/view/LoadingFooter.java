/*
 * A RecyclerView footer row that has three states: normal, loading and no-more. The constructor
 * builds a horizontal row holding a spinner and a label, then calls setState once. setState maps
 * each state to the row's padding and to the visibility and text of those two children. In the
 * normal state both children are gone and the padding is zero, so the row takes no visible height.
 */
package com.syrorio.raz.customview.LRecyclerView.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * LRecyclerView 的加载更多底部：加载中显示动画，没有更多时显示提示，平时不占高度
 */
class LoadingFooter extends LinearLayout {

    /**
     * Only STATE_LOADING and STATE_NO_MORE get their own branch in setState; any other value,
     * STATE_NORMAL included, falls into the collapsed default branch.
     */
    static final int STATE_NORMAL = 0;
    static final int STATE_LOADING = 1;
    static final int STATE_NO_MORE = 2;

    private final AVLoadingIndicatorView indicator;
    private final SimpleViewSwitcher progressView;
    private final TextView textView;
    private final int padding;
    /**
     * Starts at -1, which matches no state constant, so the constructor's setState(STATE_NORMAL)
     * is not skipped by the same-state check and really applies the collapsed layout.
     */
    private int state = -1;

    LoadingFooter(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        float density = getResources().getDisplayMetrics().density;
        // Converts 12 dp to pixels; at density 2.0 this gives 24 px of top and bottom padding in
        // the two visible states.
        padding = (int) (12 * density);

        int iconSize = (int) (24 * density);
        progressView = new SimpleViewSwitcher(context);
        indicator = new AVLoadingIndicatorView(context);
        indicator.setIndicatorColor(0xffb5b5b5);
        progressView.setView(indicator);
        addView(progressView, new LayoutParams(iconSize, iconSize));

        textView = new TextView(context);
        textView.setTextColor(0xff999999);
        LayoutParams textParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.leftMargin = (int) (8 * density);
        addView(textView, textParams);
        setState(STATE_NORMAL);
    }

    /**
     * Forwards the style id to the spinner; it can be called at any time because indicator is
     * created in the constructor.
     */
    void setProgressStyle(int style) {
        indicator.setIndicatorId(style);
    }

    int getState() {
        return state;
    }

    void setState(int newState) {
        // Setting the current state again returns at once, so callers may set the state on every
        // scroll without touching padding or text.
        if (state == newState) {
            return;
        }
        state = newState;
        switch (newState) {
            case STATE_LOADING:
                setPadding(0, padding, 0, padding);
                progressView.setVisibility(View.VISIBLE);
                textView.setVisibility(View.VISIBLE);
                textView.setText("正在加载...");
                break;
            case STATE_NO_MORE:
                setPadding(0, padding, 0, padding);
                progressView.setVisibility(View.GONE);
                textView.setVisibility(View.VISIBLE);
                textView.setText("没有更多了");
                break;
            default:
                setPadding(0, 0, 0, 0);
                progressView.setVisibility(View.GONE);
                textView.setVisibility(View.GONE);
                break;
        }
    }
}
