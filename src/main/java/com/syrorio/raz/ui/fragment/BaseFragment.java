package com.syrorio.raz.ui.fragment;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.syrorio.raz.R;
import com.syrorio.raz.RazApplication;
import com.syrorio.raz.customview.dialog.LoadingDialog;
import com.syrorio.raz.di.component.ActivityComponent3;
import com.syrorio.raz.di.component.ActivityComponentImpl;
import com.syrorio.raz.di.module.FragmentModule;
import com.syrorio.raz.view.BaseView;
import com.syrorio.raz.util.DisplayUtils;
import com.syrorio.raz.util.NetErrorToast;
import com.syrorio.raz.util.ServiceUtils;
import com.syrorio.raz.util.ToastUtils;

public abstract class BaseFragment extends Fragment implements BaseView {

    protected Activity activity;
    protected LoadingDialog loadingDialog;
    @Nullable
    @BindView(R.id.statusBarHolder)
    View statusBarHolder;
    Unbinder unbinder;
    protected ActivityComponent3 fragmentComponent;

    @Nullable
    @Override
    public View a(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(),
                container, false);
        return view;
    }

    public abstract void injectComponent();

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
        fragmentComponent = ActivityComponentImpl.builder()
                .fragmentModule(new FragmentModule(this))
                .appComponent(((RazApplication) r0().getApplication()).getAppComponent())
                .build();
        unbinder = ButterKnife.bind(this, view);
        activity = r0();
        if (statusBarHolder != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            statusBarHolder.getLayoutParams().height = DisplayUtils.getStatusBarHeight(activity);
        }
        injectComponent();
        initView();
    }

    public abstract void initView();

    protected void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    protected void showLoading2() {
        if (activity != null && ServiceUtils.isActivityAlive(activity)) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(activity);
            }
            loadingDialog.show();
            loadingDialog.setCancelable(false);
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void showToast(int resId) {
        ToastUtils.showToast(resId);
    }

    @Override
    public void showInfo(String msg) {
        ToastUtils.showWarningToast(msg);
    }

    @Override
    public void showError(String msg) {
        if ("网络错误".equals(msg)) {
            NetErrorToast.show();
        } else {
            ToastUtils.showToast(msg);
        }
    }

    /**
     * Clears background callbacks and removes child views recursively.
     */
    public void releaseView(View v) {
        if (v == null) return;

        Drawable d = v.getBackground();
        if (d != null) d.setCallback(null);

        if (v instanceof ViewGroup && !(v instanceof AdapterView)) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                releaseView(((ViewGroup) v).getChildAt(i));
            }
            ((ViewGroup) v).removeAllViews();
        }
    }

    @Override
    public void s1() {
        super.s1();
        unbinder.unbind();
    }

    @Override
    public void u1() {
        super.u1();
    }

    @Override
    public void v1() {
        super.v1();
    }

    public abstract int getLayoutId();
}
