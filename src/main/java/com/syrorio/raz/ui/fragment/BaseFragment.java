/*
 * Base fragment that inflates the layout from getLayoutId and, once the view exists, builds the
 * dependency component, binds views with ButterKnife, sizes the status-bar placeholder, then calls
 * injectComponent and initView in that order. Subclasses call fragmentComponent.inject in
 * injectComponent, so the component must exist first, and initView can rely on injected fields. It
 * also offers one reusable loading dialog and toast helpers, and unbinds the views in
 * onDestroyView.
 */
package com.syrorio.raz.ui.fragment;

import android.app.Activity;
import android.content.Context;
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
import com.syrorio.raz.di.component.AppInjector;
import com.syrorio.raz.di.module.FragmentModule;
import com.syrorio.raz.view.BaseView;
import com.syrorio.raz.util.DisplayUtils;
import com.syrorio.raz.util.NetErrorToast;
import com.syrorio.raz.util.ServiceUtils;
import com.syrorio.raz.util.ToastUtils;

public abstract class BaseFragment extends Fragment implements BaseView {

    protected Activity activity;
    protected Context context;
    protected LoadingDialog loadingDialog;
    /**
     * Optional: stays null in layouts without the statusBarHolder id.
     */
    @Nullable
    @BindView(R.id.statusBarHolder)
    View statusBarHolder;
    Unbinder unbinder;
    protected AppInjector fragmentComponent;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(getLayoutId(),
                container, false);
        return view;
    }

    public abstract void injectComponent();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Rebuilt on each view creation; needs an attached activity whose application is a
        // RazApplication.
        fragmentComponent = AppInjector.builder()
                .fragmentModule(new FragmentModule(this))
                .appComponent(((RazApplication) getActivity().getApplication()).getAppComponent())
                .build();
        unbinder = ButterKnife.bind(this, view);
        activity = getActivity();
        context = activity;
        // On API levels below 21 the placeholder keeps the height from its layout.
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

    /**
     * Reuses one dialog across calls and shows nothing when the activity is null or no longer
     * alive; once shown it cannot be dismissed by cancelling.
     */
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

    public void showToast(int resId) {
        ToastUtils.showToast(resId);
    }

    public void showInfo(String msg) {
        ToastUtils.showWarningToast(msg);
    }

    @Override
    public void showError(String msg) {
        // Only the exact network-error text gets the dedicated toast; any other message, including
        // null, is passed to the plain toast.
        if ("网络错误".equals(msg)) {
            NetErrorToast.showNetErrorToast();
        } else {
            ToastUtils.showToast(msg);
        }
    }

    @Override
    public void showResult(int result) {
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    /**
     * Clears background callbacks and removes child views recursively.
     */
    public void releaseView(View v) {
        if (v == null) return;

        // Dropping the background callback stops the drawable from holding this view; children are
        // released before their parent removes them.
        Drawable d = v.getBackground();
        if (d != null) d.setCallback(null);

        // An AdapterView is neither descended into nor emptied, since its removeAllViews throws;
        // only its background is cleared.
        if (v instanceof ViewGroup && !(v instanceof AdapterView)) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                releaseView(((ViewGroup) v).getChildAt(i));
            }
            ((ViewGroup) v).removeAllViews();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; the binding throws if it is unbound twice.
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public abstract int getLayoutId();
}
