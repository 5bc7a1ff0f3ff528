/*
 * Switches an area between empty, error, loading and content states by attaching one state view to
 * a parent ViewGroup and hiding or showing a separate content view. The show methods change status
 * and redraw only when the state differs; setStatus always redraws. updateStatusView detaches all
 * three state views and lets inflateStatusView create a default layout if none exists. It then
 * fills in text, colour and icon and attaches the view for the current state. Views, messages,
 * icons and listeners must be set beforehand, because they are read when a state is drawn.
 */
package com.syrorio.raz.customview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrorio.raz.R;
import com.syrorio.raz.customview.LRecyclerView.view.LRecyclerView;

public class StatusViewController {
    /**
     * The loading image and its frame animation are fetched when loading is first drawn and
     * cleared when empty or error is drawn, so the next loading state fetches and starts them
     * again.
     */
    ImageView loadingImage;
    public TextView refreshText;
    private TextView emptyText;
    private TextView errorText;
    // error text found when the default error layout is inflated
    private TextView inflatedErrorText;
    private Context context;
    private String errorMessage;
    private String emptyMessage;
    private LayoutInflater inflater;
    private AnimationDrawable loadingAnimation;
    private ViewGroup parentView;
    private ViewGroup loadingView;
    private ViewGroup emptyView;
    private ViewGroup errorView;
    private OnClickListener emptyClickListener;
    private OnClickListener errorClickListener;
    private OnClickListener clickListener;
    private View contentView;
    private Animation animation;
    private int backgroundColor = 0;
    private boolean retainContent = false;
    private int textColor = Color.GRAY;
    private Drawable emptyIcon;
    private Drawable errorIcon;
    private boolean loadingEnabled = true;
    private boolean errorEnabled = true;
    private boolean emptyEnabled = true;
    /**
     * Starts at 0, which matches none of the STATE constants, so the first show call of any kind
     * always redraws.
     */
    private int status;
    public static final int STATE_EMPTY = 1;
    public static final int STATE_LOADING = 2;
    public static final int STATE_ERROR = 3;
    public static final int STATE_CONTENT = 4;
    public static final int TYPE_EMPTY = 1;
    public static final int TYPE_LOADING = 2;

    public StatusViewController(Context context, ViewGroup parentView, View contentView) {
        this(context, parentView, contentView, 1);
    }
    /**
     * backgroundColor is applied only to default layouts that inflateStatusView creates; views
     * passed to the setters keep their own background.
     */
    public StatusViewController(Context context, ViewGroup parentView, View contentView, int backgroundColor) {
        this.context = context;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.parentView = parentView;
        this.contentView = contentView;
        this.backgroundColor = backgroundColor;
    }

    public void setEmptyView(ViewGroup view) {
        emptyView = view;
    }

    public void setEmptyLayout(int resId) {
        // Inflating with a null root drops the layout root's layout_ attributes, unlike the
        // default layouts, which are inflated against parentView.
        emptyView = (ViewGroup) inflater.inflate(resId, null);
    }

    public void setLoadingView(ViewGroup view) {
        loadingView = view;
    }

    public void setAnimationResId(int resId) {
        animation = AnimationUtils.loadAnimation(context, resId);
    }

    public void setLoadingLayout(int resId) {
        loadingView = (ViewGroup) inflater.inflate(resId, null);
    }

    public Animation getAnimation() {
        return animation;
    }

    public OnClickListener getClickListener() {
        return clickListener;
    }

    public ViewGroup getLoadingView() {
        return loadingView;
    }

    public boolean isLoadingEnabled() {
        return loadingEnabled;
    }

    public boolean isEmptyEnabled() {
        return emptyEnabled;
    }

    public boolean isErrorEnabled() {
        return errorEnabled;
    }

    public void clearEmptyDrawables() {
        if (emptyText != null) {
            emptyText.setCompoundDrawables(null, null, null, null);
        }
    }

    public void showEmpty() {
        // If empty is already showing nothing is redrawn, so a message or icon changed since then
        // appears only after another state has been shown.
        if (status != STATE_EMPTY) {
            status = STATE_EMPTY;
            updateStatusView();
        }
    }

    public void showError() {
        if (status != STATE_ERROR) {
            this.status = STATE_ERROR;
            updateStatusView();
        }
    }


    public void showLoading() {
        if (status != STATE_LOADING) {
            this.status = STATE_LOADING;
            updateStatusView();
        }
    }

    public void showContent() {
        if (status != STATE_CONTENT) {
            this.status = STATE_CONTENT;
            updateStatusView();
        }
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    public void setErrorView(ViewGroup view) {
        errorView = view;
    }

    public ViewGroup getEmptyView() {
        return emptyView;
    }

    public OnClickListener getErrorClickListener() {
        return errorClickListener;
    }

    public ViewGroup getErrorView() {
        return errorView;
    }

    public void setTextColorRes(int textColorRes) {
        this.textColor = context.getResources().getColor(textColorRes);
    }

    /**
     * Redraws even when the state is unchanged, detaching and re-attaching the state view.
     */
    public void setStatus(int status) {
        this.status = status;
        updateStatusView();
    }

    public int getStatus() {
        return status;
    }

    public void setErrorLayout(int resId) {
        errorView = (ViewGroup) inflater.inflate(resId, null);
    }

    public void setLoadingEnabled(boolean enabled) {
        this.loadingEnabled = enabled;
    }

    public void setEmptyEnabled(boolean enabled) {
        this.emptyEnabled = enabled;
    }

    public void setErrorEnabled(boolean enabled) {
        this.errorEnabled = enabled;
    }

    public void setErrorClickListener(OnClickListener onClickListener) {
        this.errorClickListener = onClickListener;
    }

    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * The message is written into the default error layout's text after the redraw. It is not
     * stored in errorMessage, and it has no effect when error is already showing or no default
     * error layout was inflated.
     */
    public void showErrorMessage(String message) {
        if (status != STATE_ERROR) {
             this.status = STATE_ERROR;
            updateStatusView();
            if (inflatedErrorText != null) {
                inflatedErrorText.setText(message);
            }
        }
    }


    public OnClickListener getEmptyClickListener() {
        return emptyClickListener;
    }

    /**
     * Changes only the content view's visibility and leaves state views alone; setContentVisible
     * below does the same.
     */
    public void setContentShown(boolean shown) {
        if (shown) {
            if (contentView != null) {
                contentView.setVisibility(View.VISIBLE);
            }

        } else {
            if (contentView != null) {
                contentView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The message is stored before the redraw so updateStatusView shows it; a call while empty is
     * already showing leaves the old text.
     */
    public void showEmptyMessage(String message) {
        if (status != STATE_EMPTY) {
            this.status = STATE_EMPTY;
            this.emptyMessage = message;
            updateStatusView();
        }
    }

    public void setEmptyClickListener(OnClickListener onClickListener) {
        this.emptyClickListener = onClickListener;
    }

    public void setContentVisible(boolean visible) {
        if (visible) {
            if (contentView != null) {
                contentView.setVisibility(View.VISIBLE);
            }
        } else {
            if (contentView != null) {
                contentView.setVisibility(View.GONE);
            }
        }
    }

    public void setErrorIcon(Drawable drawable) {
        this.errorIcon = drawable;
    }

    private void updateStatusView() {
        if (emptyView != null) {
            parentView.removeView(emptyView);
        }
        if (errorView != null) {
            parentView.removeView(errorView);
        }
        if (loadingView != null) {
            parentView.removeView(loadingView);
        }
        inflateStatusView();
        if (parentView != null) {
            switch (status) {
                case STATE_EMPTY:
                    if (emptyView != null) {
                        // An empty emptyMessage is replaced by the string resource and kept in the
                        // field, so later draws reuse it until setEmptyMessage changes it.
                        if (TextUtils.isEmpty(emptyMessage)) {
                            emptyMessage = context.getResources().getString(
                                    R.string.empty_message);
                        }
                        // Any empty view, custom or default, must contain a TextView with id
                        // tvNoData, because the lookup result is used directly.
                        emptyText = (TextView) emptyView
                                .findViewById(R.id.tvNoData);
                        emptyText.setTextColor(textColor);
                        emptyText.setText(emptyMessage);
                        if (emptyIcon != null) {
                            emptyText
                                    .setCompoundDrawablesWithIntrinsicBounds(
                                            null, emptyIcon, null, null);
                        }
                        parentView.addView(emptyView);
                    }
                    // Leaving loading stops the frame animation and drops both references, so the
                    // next loading state looks them up and restarts them.
                    if (loadingView != null) {
                        if (loadingImage != null) {
                            loadingImage.clearAnimation();
                            loadingImage = null;
                        }
                        if (loadingAnimation != null) {
                            loadingAnimation.stop();
                            loadingAnimation = null;
                        }
                    }
                    setContentShown(false);
                    break;
                case STATE_ERROR:
                    if (errorView != null) {
                        if (TextUtils.isEmpty(errorMessage)) {
                            errorMessage = context.getResources().getString(
                                    R.string.net_error);
                        }
                        // As with the empty view, any error view must contain a TextView with id
                        // tvNetError.
                        errorText = (TextView) errorView
                                .findViewById(R.id.tvNetError);
                        errorText.setTextColor(textColor);
                        errorText.setText(errorMessage);
                        if (errorIcon != null) {
                            errorText
                                    .setCompoundDrawablesWithIntrinsicBounds(
                                            null, errorIcon, null, null);
                        }
                        parentView.addView(errorView);
                    }
                    if (loadingView != null) {
                        if (loadingImage != null) {
                            loadingImage.clearAnimation();
                            loadingImage = null;
                        }
                        if (loadingAnimation != null) {
                            loadingAnimation.stop();
                            loadingAnimation = null;
                        }
                    }
                    setContentShown(false);
                    break;
                case STATE_LOADING:
                    // The loading animation has already been started by inflateStatusView before
                    // the view is attached here.
                    if (loadingView != null) {
                        parentView.addView(loadingView);
                    }
                    setContentShown(false);
                    break;
                case STATE_CONTENT:
                    // Only the content view is shown; the state views were already detached above.
                    setContentShown(true);
                    break;
            }
        }
    }

    public void setRetainContent(boolean retain) {
        this.retainContent = retain;
    }

    /**
     * Creates a default layout for the current state only when no view of that kind exists,
     * inflated against parentView without attaching it so updateStatusView can add it. Click
     * listeners are read only at this point, so a listener set after the first inflation never
     * reaches the default view.
     */
    private ViewGroup inflateStatusView() {
        switch (status) {
            case STATE_EMPTY:
                if (emptyView == null) {

                    emptyView = (ViewGroup) inflater.inflate(R.layout.common_view_empty, parentView, false);
                    emptyView.setBackgroundColor(backgroundColor);
                    if (emptyClickListener != null) {
                        // The empty listener goes on the message text, whereas the error listener
                        // below covers the whole error view.
                        emptyView.findViewById(R.id.tvNoData)
                                .setOnClickListener(emptyClickListener);
                    }
                }
                return emptyView;
            case STATE_ERROR:
                if (errorView == null) {
                    errorView = (ViewGroup) inflater.inflate(R.layout.common_view_error, parentView, false);
                    inflatedErrorText = (TextView) errorView.findViewById(R.id.tvNetError);
                    // Public field that is set only when the default error layout is inflated and
                    // stays null otherwise.
                    refreshText = (TextView) errorView.findViewById(R.id.tvRefreshData);
                    inflatedErrorText.setTextColor(textColor);
                    refreshText.setTextColor(textColor);
                    if (errorClickListener != null) {
                        errorView.setOnClickListener(errorClickListener);
                    }
                    errorView.setBackgroundColor(backgroundColor);
                }
                return errorView;
            case STATE_LOADING:
                if (loadingView == null) {
                    loadingView = (ViewGroup) inflater.inflate(R.layout.common_view_loading, parentView, false);
                    loadingView.setBackgroundColor(backgroundColor);
                }
                // Runs on every loading draw while no animation is held, including for a custom
                // loading view, which then needs an ImageView pbLoading whose background is an
                // AnimationDrawable.
                if (loadingAnimation == null) {
                    loadingImage = (ImageView) loadingView.findViewById(R.id.pbLoading);
                    loadingAnimation = (AnimationDrawable) loadingImage.getBackground();
                    loadingAnimation.start();
                }
                return loadingView;
            default:
                return null;
        }
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setEmptyIcon(Drawable emptyDrawable) {
        this.emptyIcon = emptyDrawable;
    }

    public void setEmptyMessage(String emptyMessage) {
        this.emptyMessage = emptyMessage;
    }

    /**
     * 结束内容列表（LRecyclerView）的下拉刷新
     */
    public void finishRefresh() {
        // Completes pull-to-refresh only when the content view is an LRecyclerView; any other
        // content view is left as it is.
        if (contentView instanceof LRecyclerView) {
            ((LRecyclerView) contentView).refreshComplete();
        }
    }

    /**
     * 结束内容列表（LRecyclerView）的加载更多
     */
    public void finishLoadMore() {
        // Shows the empty state through showEmpty, so it does nothing while empty is already
        // showing.
        showEmpty();
    }

    /**
     * 清掉当前状态页，之后的 showXxx 会重新显示
     */
    public void reset() {
        // 0 matches no state, so updateStatusView detaches every state view, creates nothing and
        // leaves content visibility unchanged. The next show call of any kind then passes its
        // change check.
        status = 0;
        updateStatusView();
    }



}
