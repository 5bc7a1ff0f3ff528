/*
 * Shows and edits app settings. Two switches write their state straight to UserPrefs, and a list
 * dialog sets the eye-care reminder interval. The cache, update, rating and about rows hand off to
 * the presenter, AppConfig or another activity. UpgradePresenter is attached in initData and
 * reports back through WordSpellCallback: showSpell and showTip both write a size string into
 * tvCacheSize, and showTip also confirms the clear. A LoadingDialog is created on the first
 * showLoading and reused afterwards.
 */
package com.syrorio.raz.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kyleduo.switchbutton.SwitchButton;
import com.syrorio.raz.R;
import com.syrorio.raz.customview.dialog.LoadingDialog;
import com.syrorio.raz.data.LocalStore;
import com.syrorio.raz.popup.AppConfig;
import com.syrorio.raz.presenter.UpgradePresenter;
import com.syrorio.raz.util.UserPrefs;
import com.syrorio.raz.view.WordSpellCallback;

import javax.inject.Inject;

/**
 * 设置：移动网络下载、护眼模式、用眼提醒、清除缓存、检查更新、给个好评、关于我们
 */
public class SetActivity extends BaseActivity implements WordSpellCallback {

    /**
     * 用眼提醒可选的时长（分钟），0 为不提醒
     */
    private static final int[] TIRED_CARE_MINUTES = {0, 15, 30, 45, 60};
    /**
     * Parallel to TIRED_CARE_MINUTES: index i labels minutes[i], so both arrays must keep the same
     * length and order. The dialog's chosen index reads both.
     */
    private static final String[] TIRED_CARE_NAMES = {"不提醒", "15分钟", "30分钟", "45分钟", "1小时"};

    @Inject
    UserPrefs settingsStore;
    @Inject
    UpgradePresenter cachePresenter;
    @Inject
    LocalStore cacheManager;
    @Inject
    AppConfig shareHelper;

    @BindView(R.id.sb4GDown)
    SwitchButton sb4GDown;
    @BindView(R.id.sbBlueFilter)
    SwitchButton sbBlueFilter;
    @BindView(R.id.tvTiredCare)
    TextView tvTiredCare;
    @BindView(R.id.tvCacheSize)
    TextView tvCacheSize;
    @BindView(R.id.tvVersion)
    TextView tvVersion;

    private LoadingDialog loadingDialog;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SetActivity.class));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.act_set;
    }

    @Override
    public void initViews() {
        activityComponent.inject(this);
    }

    @Override
    protected void initData() {
        cachePresenter.attachView(this);
        setToolbarTitle("设置");
        tvVersion.setText("3.8.2");

        // The stored state is set without an event before the listeners are attached, so
        // initialisation does not write the same value back.
        sb4GDown.setCheckedImmediatelyNoEvent(settingsStore.is4GDown());
        sb4GDown.setOnCheckedChangeListener((view, isChecked) -> settingsStore.set4GDown(isChecked));
        sbBlueFilter.setCheckedImmediatelyNoEvent(settingsStore.isBlueFilter());
        sbBlueFilter.setOnCheckedChangeListener((view, isChecked) -> settingsStore.setBlueFilter(isChecked));
        showTiredCare(settingsStore.getTiredCare());

        // 计算缓存大小
        cachePresenter.loadFiles();
    }

    @OnClick({R.id.rlTiredCare, R.id.rlClearCache, R.id.rlCheckUpdate, R.id.rlPraise, R.id.rlAbout})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.rlTiredCare:
                new AlertDialog.Builder(context)
                        .setTitle("用眼提醒")
                        .setItems(TIRED_CARE_NAMES, (dialog, which) -> {
                            // Saves first, then updates the label from the same value. For
                            // example, picking the third entry stores 30 and shows "30分钟".
                            settingsStore.setTiredCare(TIRED_CARE_MINUTES[which]);
                            showTiredCare(TIRED_CARE_MINUTES[which]);
                        })
                        .show();
                break;
            case R.id.rlClearCache:
                // Clearing goes through the presenter together with LocalStore, and the remaining
                // size arrives in showTip.
                cachePresenter.loadFilesWith(cacheManager);
                break;
            case R.id.rlCheckUpdate:
                cachePresenter.checkUpdate(context);
                break;
            case R.id.rlPraise:
                shareHelper.show(context, view);
                break;
            case R.id.rlAbout:
                AboutActivity.start(context);
                break;
            default:
                break;
        }
    }

    /**
     * Finds the label whose minute value matches: 0 gives "不提醒" and 60 gives "1小时". A stored value
     * outside the table, such as 20, falls back to "20分钟".
     */
    private void showTiredCare(int minutes) {
        for (int i = 0; i < TIRED_CARE_MINUTES.length; i++) {
            if (TIRED_CARE_MINUTES[i] == minutes) {
                tvTiredCare.setText(TIRED_CARE_NAMES[i]);
                return;
            }
        }
        tvTiredCare.setText(minutes + "分钟");
    }

    /**
     * 缓存大小
     */
    @Override
    public void showSpell(String size) {
        tvCacheSize.setText(size);
    }

    /**
     * 清除缓存后剩余的大小
     */
    @Override
    public void showTip(String size) {
        tvCacheSize.setText(size);
        showToast("清除缓存成功");
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
        loadingDialog.showDialog();
    }

    @Override
    public void hideLoading() {
        // Does nothing when no dialog has been created yet.
        if (loadingDialog != null) {
            loadingDialog.dismissDialog();
        }
    }

    @Override
    protected void onDestroy() {
        // Detaches the presenter before the base teardown so later callbacks don't reach this
        // activity's views.
        cachePresenter.detachView();
        super.onDestroy();
    }
}
