/*
 * Base class for every screen: onCreate registers the activity with ActivityHelper, builds an
 * AppInjector from an ActivityModule around this activity plus the application's app component,
 * inflates getLayoutResId, binds views with ButterKnife, then runs the hooks initInjector,
 * initViews, initView and initData in that order. onResume marks the activity as RazApplication's
 * currentActivity, and onDestroy undoes the binding, that mark and the registration. The BaseView
 * callbacks turn messages into toasts, and the remaining helpers adjust the status bar, system UI,
 * screen and soft keyboard. IntentLauncher lets each screen package its own start Intent.
 */
package com.syrorio.raz.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.syrorio.raz.RazApplication;
import com.syrorio.raz.di.component.AppInjector;
import com.syrorio.raz.di.module.ActivityModule;
import com.syrorio.raz.util.ActivityHelper;
import com.syrorio.raz.util.DisplayUtils;
import com.syrorio.raz.util.NetErrorToast;
import com.syrorio.raz.util.StatusBarUtils;
import com.syrorio.raz.util.ToastUtils;
import com.syrorio.raz.view.BaseView;

/**
 * 所有页面的基类：布局、ButterKnife 绑定、依赖注入、公共标题栏与状态栏
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseView {

    /**
     * Set to this activity in onCreate, so it is null until then.
     */
    protected Context context;
    /**
     * Built before setContentView, so it already exists when initInjector runs.
     */
    protected AppInjector activityComponent;
    /**
     * Holds the ButterKnife binding from onCreate; released in onDestroy.
     */
    private Unbinder unbinder;

    // 公共标题栏（布局中没有时为 null）
    View rlCommonTitle;
    ImageView ivTitleBack;
    TextView tvTitleLeft;
    TextView tvTitleTitle;
    TextView tvTitleRight;
    ImageView ivRightIcon;
    View bottomLine;
    /**
     * Only resized by setImmersiveFlags, and only when it is not null and immersive is requested.
     */
    View statusBarHolder;

    // 沉浸式状态栏
    protected boolean immersive;
    /**
     * Both flags only record the last arguments given to setImmersiveFlags.
     */
    protected boolean darkIcon;
    protected boolean windowFlagSet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        ActivityHelper.addActivity(this);
        activityComponent = AppInjector.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(RazApplication.getInstance().getAppComponent())
                .build();
        setContentView(getLayoutResId());
        // Binding must follow setContentView because ButterKnife looks the views up in the
        // inflated layout, and it must precede the init hooks so subclasses see bound fields.
        unbinder = ButterKnife.bind(this);
        // Hooks run in this fixed order, so initData can rely on injection and view setup having
        // finished.
        initInjector();
        initViews();
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume overwrites the reference, so it always points at the most recently resumed
        // screen.
        RazApplication.getInstance().currentActivity = this;
    }

    @Override
    protected void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Clear only when it still points here: if a newer screen resumed first, its reference
        // must survive this one's destruction.
        if (RazApplication.getInstance().currentActivity == this) {
            RazApplication.getInstance().currentActivity = null;
        }
        ActivityHelper.removeActivity(this);
        super.onDestroy();
    }

    /**
     * The layout passed to setContentView before binding.
     */
    public abstract int getLayoutResId();

    /** 注入依赖 */
    protected void initInjector() {
    }

    protected void initViews() {
    }

    protected void initView() {
    }

    protected void initData() {
    }

    /**
     * No-op default; screens that report results override it.
     */
    @Override
    public void showResult(int result) {
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void showError(String msg) {
        // Only the exact text "网络错误" gets the dedicated network-error toast; any other message,
        // null included, falls through to the warning toast.
        if ("网络错误".equals(msg)) {
            NetErrorToast.showNetErrorToast();
        } else {
            ToastUtils.showWarningToast(msg);
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    /** 标题栏返回 */
    public void goBack() {
        finish();
    }

    /** 离开表单页前收起键盘 */
    protected void finishFlow() {
        // Only hides the keyboard and never finishes the activity; nothing happens when no view
        // has focus.
        View focus = getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focus != null && imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public void setToolbarTitle(String title) {
        if (tvTitleTitle != null) {
            tvTitleTitle.setText(title);
        }
    }

    /**
     * 沉浸式状态栏
     *
     * @param immersive 内容延伸到状态栏下
     * @param darkIcon  状态栏使用深色图标
     */
    public void setImmersiveFlags(boolean immersive, boolean darkIcon) {
        this.immersive = immersive;
        this.darkIcon = darkIcon;
        // When immersive is false, earlier flags are left as they were, while the icon mode below
        // is still applied.
        if (immersive) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            if (statusBarHolder != null) {
                // Pads the top of the layout by the status bar height, so content drawn under the
                // transparent bar starts below it.
                statusBarHolder.getLayoutParams().height = DisplayUtils.getStatusBarHeight(this);
            }
        }
        StatusBarUtils.setStatusBarLightMode(this, darkIcon);
    }

    public void setStatusBarColor(int color) {
        getWindow().setStatusBarColor(color);
    }

    /** 横屏时隐藏状态栏，竖屏时显示 */
    public void setStatusBarMode(int orientation) {
        // Accepts the landscape constant from either Configuration or ActivityInfo, so callers may
        // pass a current configuration or a requested orientation.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE
                || orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public void hideSystemUi() {
        // Hides both bars; with IMMERSIVE_STICKY a swipe shows them only briefly before they hide
        // again.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public void keepScreenOn() {
        // Never cleared here, so the screen stays on for as long as this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /** 键盘显示时隐藏，隐藏时显示 */
    public void toggleKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // HIDE_NOT_ALWAYS keeps a keyboard that was forced open by the user from being hidden
            // by this toggle.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 页面启动参数的构造器
     */
    public abstract static class IntentLauncher {
        /**
         * Subclasses build the Intent in createIntent; start then launches it from this context.
         */
        protected Context context;

        public IntentLauncher(Context context) {
            this.context = context;
        }

        public abstract Intent createIntent();

        public void start() {
            Intent intent = createIntent();
            if (!(context instanceof Activity)) {
                // Starting an activity from a context that is not an Activity, such as the
                // application, requires a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
