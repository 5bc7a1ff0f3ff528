/*
 * Hosts the four-tab home screen, whose fragments sit in a pager that cannot be swiped and are
 * driven by a radio-group nav bar, and runs a study-fatigue countdown that ends in a reminder
 * dialog. handleIntent runs from both onCreate and onNewIntent. A "raz" deep link opens a banner
 * there; otherwise the "requestCode" extra chooses logout (100, 101, 104) or exit (105), and a
 * tapped push notification is routed to banner handling. The static start methods relaunch this
 * activity with those extras. The showSheet callback switches tabs by clicking the nav buttons,
 * and showMessage starts, stops or resumes the fatigue timer that startFatigueTimer builds.
 */
package com.syrorio.raz.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import androidx.annotation.IdRes;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.syrorio.raz.R;
import com.syrorio.raz.RazApplication;
import com.syrorio.raz.customview.UnreadRadioButton;
import com.syrorio.raz.customview.dialog.DialogFactory;
import com.syrorio.raz.customview.viewpager.ViewPagerNoScroll;
import com.syrorio.raz.adapter.TabPagerAdapter;
import com.syrorio.raz.presenter.MainPresenter;
import com.syrorio.raz.view.DialogView;
import com.syrorio.raz.push.XGPushHelper;
import com.syrorio.raz.ui.fragment.BaseFragment;
import com.syrorio.raz.ui.fragment.BookHomeFragment;
import com.syrorio.raz.ui.fragment.MainHomeFragment;
import com.syrorio.raz.ui.fragment.StudyCenterFragment;
import com.syrorio.raz.ui.fragment.TaskHomeFragment;
import com.syrorio.raz.util.BannerRouter;
import com.syrorio.raz.util.EventTracker;
import com.syrorio.raz.util.LogUtils;
import com.syrorio.raz.util.RomUtils;
import com.syrorio.raz.util.SessionManager;
import com.syrorio.raz.util.StatusBarUtils;
import com.syrorio.raz.util.UserPrefs;
import com.syrorio.raz.util.event.FatigueEvent;
import com.syrorio.raz.util.event.MainInitEvent;
import com.syrorio.raz.util.event.MessageBuilder;
import com.syrorio.raz.util.event.TaskFragmentEvent;
import com.syrorio.raz.util.permission.PermissionHelper;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.umeng.socialize.UMShareAPI;

import app.util.RxBus;
import app.share.ShareHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import raz.syrorio.razcommonlib.entity.BannerEntity;

public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, DialogView {

    @BindView(R.id.rbBooks)
    UnreadRadioButton rbBooks;
    @BindView(R.id.rbMyMission)
    UnreadRadioButton rbMyMission;
    @BindView(R.id.rbMy)
    UnreadRadioButton rbMy;
    @BindView(R.id.viewPager)
    ViewPagerNoScroll viewPager;
    @BindView(R.id.rbMainNav)
    RadioGroup rbMainNav;
    @BindView(R.id.rbTask)
    UnreadRadioButton rbTask;
    @Inject
    SessionManager userSession;
    @Inject
    UserPrefs studyTimeManager;
    @Inject
    MainPresenter mainPresenter;
    @Inject
    EventTracker eventTracker;

    private TaskHomeFragment taskHomeFragment;

    @Override
    public void initViews() {
        activityComponent.inject(this);
    }

    /**
     * Time of the back press that last showed the exit hint; a second press within 2000 ms of it
     * exits.
     */
    private long lastBackPressTime;
    // 倒计时器
    private CountDownTimer fatigueTimer;
    // 最大已学习时长（按实际）
    private int TiredCare;
    // 剩余学习时长
    private int lastTiredCare;

    /**
     * Only builds the timer and overwrites the field, so callers call start() and do any
     * cancelling of an earlier timer themselves.
     */
    private  void startFatigueTimer(int minutes) {
        // The total runs in milliseconds and ticks once a minute, so 30 minutes gives 30 × 60 ×
        // 1000 = 1,800,000 ms.
        fatigueTimer = new CountDownTimer(minutes * 60 * 1000, 60000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Stores whole minutes left, rounded down, so 1,750,000 ms left gives 29;
                // showMessage resumes from this value after a pause.
                lastTiredCare =  (int) (millisUntilFinished / 1000 / 60);
            }

            @Override
            public void onFinish() {
                lastTiredCare = 0;
                // Any setting above 45 minutes is reported as one hour; otherwise the stored
                // minutes are shown, so 30 gives "30分钟".
                String message = TiredCare > 45 ? "幸苦啦，已经学习了1小时。\n建议关闭屏幕休息会儿哦～"
                        : "辛苦啦，已经学习了" + TiredCare + "分钟。\n建议关闭屏幕休息会儿哦～";
                // The dialog goes to RazApplication's currentActivity rather than to this
                // activity, so it can appear over another screen.
                DialogFactory.showCommonDialog(RazApplication.getInstance().currentActivity,
                        "疲劳提示", message, "我知道了", true, null);
            }
        };
    }

    ScaleAnimation pressAnimation, releaseAnimation;

    /**
     * Press shrinks the tab to 80% about its centre in 80 ms, and release grows it back in 400 ms.
     */
    private void initAnimations() {
        pressAnimation = new ScaleAnimation(
                1f, 0.8f, 1f, 0.8f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        pressAnimation.setDuration(80);
        releaseAnimation = new ScaleAnimation(
                0.8f, 1f, 0.8f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        releaseAnimation.setDuration(400);
    }

    private void animateTabClick(final View tab) {
        tab.startAnimation(pressAnimation);
        // The listener sits on the shared pressAnimation, so each call replaces it, and the
        // release always plays on the most recently tapped tab.
        pressAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                tab.startAnimation(releaseAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * A stored value of zero or less means the reminder is off; no timer is created then, which is
     * why later code null-checks fatigueTimer.
     */
    private void startFatigueTimerIfNeeded() {
        TiredCare = studyTimeManager.getTiredCare();
        if (TiredCare > 0) {
            startFatigueTimer(TiredCare);
            fatigueTimer.start();
        }
    }

    private void initPushConfig() {
        // MIUI, EMUI and Flyme get the vendor push channel switched on through XG, with app id and
        // key set only for MIUI and Flyme; other ROMs stay on XG's own channel.
        if (RomUtils.isMiui()) {
            XGPushConfig.setMiPushAppId(getApplicationContext(), "YOUR_MIPUSH_APP_ID");
            XGPushConfig.setMiPushAppKey(getApplicationContext(), "YOUR_MIPUSH_APP_KEY");
            XGPushConfig.enableOtherPush(getApplicationContext(), true);
        } else if (RomUtils.isEmui()) {
            XGPushConfig.setHuaweiDebug(true);
            XGPushConfig.enableOtherPush(getApplicationContext(), true);
        } else if (RomUtils.isFlyme()) {
            XGPushConfig.setMzPushAppId(getApplicationContext(), "YOUR_MZPUSH_APP_ID");
            XGPushConfig.setMzPushAppKey(getApplicationContext(), "YOUR_MZPUSH_APP_KEY");
            XGPushConfig.enableOtherPush(getApplicationContext(), true);
        }
    }

    @Override
    protected void initData() {
        initPushConfig();
        setImmersiveFlags(true, true);
        initAnimations();
        mainPresenter.attachView(this);
        // The order here fixes the page indexes used by onCheckedChanged: 0 main home, 1 tasks, 2
        // books, 3 study centre.
        List<BaseFragment> fragments = new ArrayList<>();
        MainHomeFragment mainHomeFragment = MainHomeFragment.newInstance();
        // Kept in a field because showSheet later asks it to select a sub-page.
        taskHomeFragment = TaskHomeFragment.newInstance();
        BookHomeFragment bookHomeFragment = BookHomeFragment.newInstance();
        StudyCenterFragment studyCenterFragment = StudyCenterFragment.newInstance();
        fragments.add(mainHomeFragment);
        fragments.add(taskHomeFragment);
        fragments.add(bookHomeFragment);
        fragments.add(studyCenterFragment);
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(),
                viewPager, fragments));
        viewPager.setCurrentItem(0);
        // The first tab is checked before the listener is attached, so the initial selection plays
        // no animation and reports no tracking event.
        rbMainNav.check(R.id.rbBooks);
        rbMainNav.setOnCheckedChangeListener(this);
        RxBus.getInstance().post(new MainInitEvent());
        startFatigueTimerIfNeeded();
    }

    @Override
    public void dismissDialog() {
        // Relaunches with code 101, which handleIntent treats as logout: push is unregistered, the
        // session cleared and the login screen opened.
        MainActivity.startWithRequestCode(context, 101);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to UMShareAPI so that share flows started through Umeng receive their
        // results.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Switches on the group's current checked id rather than the checkedId parameter, and each
        // case shows its page without the scroll animation.
        switch (group.getCheckedRadioButtonId()) {
            case R.id.rbBooks:
                viewPager.setCurrentItem(0, false);
                if (RomUtils.isLightStatusBarSupported()) {
                    StatusBarUtils.setStatusBarLightMode(this, true);
                }
                animateTabClick(rbBooks);
                eventTracker.report(context, "首页--点击首页");
                break;
            case R.id.rbTask:
                viewPager.setCurrentItem(1, false);
                if (RomUtils.isLightStatusBarSupported()) {
                    StatusBarUtils.setStatusBarLightMode(this, true);
                }
                animateTabClick(rbTask);
                eventTracker.report(context, "首页--点击作业");
                break;
            case R.id.rbMyMission:
                viewPager.setCurrentItem(2, false);
                if (RomUtils.isLightStatusBarSupported()) {
                    StatusBarUtils.setStatusBarLightMode(this, true);
                }
                animateTabClick(rbMyMission);
                eventTracker.report(context, "首页--点击读本馆");
                break;
            case R.id.rbMy:
                viewPager.setCurrentItem(3, false);
                if (RomUtils.isLightStatusBarSupported()) {
                    // Only the "my" tab turns the light status-bar mode off; the other three turn
                    // it on.
                    StatusBarUtils.setStatusBarLightMode(this, false);
                }
                animateTabClick(rbMy);
                eventTracker.report(context, "首页--点击我的");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Running after super.onCreate gives a freshly created instance the same intent handling
        // that onNewIntent gives a reused one.
        handleIntent();
    }

    @Override
    protected void onDestroy() {
        // fatigueTimer is null when no reminder was ever set; cancelling stops a pending onFinish
        // from showing the dialog after this activity is gone.
        if (fatigueTimer != null) {
            fatigueTimer.cancel();
        }
        mainPresenter.detachView();
        ShareHelper.getInstance(this).release2();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            //判断用户是否点击的是返回键
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // lastBackPressTime starts at 0, so the first press always shows the hint; a press
                // at 10,000 ms followed by one at 11,500 ms is under 2000 ms apart and exits.
                if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
                    showToast("再按一次退出");
                    lastBackPressTime = System.currentTimeMillis();
                } else {
                    //退出程序
                    startWithRequestCode(context, 105);
                }
                // Returning true consumes the back key, so the default back handling never runs.
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // handleIntent reads getIntent(), so without setIntent the old intent would be handled
        // again.
        setIntent(intent);
        handleIntent();
    }

    private void handleIntent() {
        Intent intent = getIntent();
        Uri data = intent.getData();
        // A "raz" deep link is handled on its own and returns early, skipping the request-code and
        // push handling below.
        if (data != null && "raz".equals(data.getScheme())) {
            String query = data.getQuery();
            if (TextUtils.isEmpty(query)) { return; }
            int startIndex = query.indexOf("extra=");
            if (startIndex == -1) { return; }
            // Everything after the first "extra=" counts as the JSON, including any later
            // parameters; for a query "a=1&extra=X" the value is "X".
            int valueStartIndex = startIndex + "extra=".length();
            String bannerJson = query.substring(valueStartIndex);
            if (TextUtils.isEmpty(bannerJson)) {
                return;
            }

            BannerEntity bannerEntity;
            // A parse failure or a null result is ignored without any message.
            try {
                bannerEntity = JSON.parseObject(bannerJson, BannerEntity.class);
            } catch (Exception e) {
                return;
            }
            if (bannerEntity == null) {
                return;
            }

            BannerRouter.openBanner(this, bannerEntity, null, studyTimeManager);
            return;

        }

        // A missing extra reads as 0, which matches no case.
        final int requestCode = intent.getIntExtra("requestCode", 0);
        switch (requestCode) {
            case 100:
            case 101:
                unregisterPush(true);
                break;
            case 105:
                //退出程序
                finish();
                break;
            case 104:
                unregisterPush(true);
                break;
        }

        // On these three ROMs push clicks are handled by startWithIntent instead, so the XG check
        // is skipped.
        if (PermissionHelper.isMiui() || PermissionHelper.isEmui()
                || PermissionHelper.isFlyme()) {
            return;
        }

        XGPushClickedResult result = XGPushManager.onActivityStarted(this);
        // check whether click push
        if (result != null) {
            String customContent = result.getCustomContent();
            // Empty custom content passes "" on; otherwise the "extra" key of its JSON is passed.
            String extra = TextUtils.isEmpty(customContent) ? "" :
                    JSON.parseObject(customContent).getString("extra");
            XGPushHelper.handleBanner(this, extra, false);
        }
    }

    /**
     * CLEAR_TOP with SINGLE_TOP reuses a running MainActivity, removing activities above it, and
     * delivers the intent through onNewIntent; NEW_TASK permits a non-activity context.
     */
    public static void startWithRequestCode(Context context, int requestCode) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("requestCode", requestCode);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP |
                Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Uses the same flags as startWithRequestCode and also adds a "msg" extra.
     */
    public static void startWithMessage(Context context, int requestCode, String message) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("requestCode", requestCode);
        intent.putExtra("msg", message);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP |
                Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 直接处理Banner跳转
     */
    public static void startWithIntent(Context context, Intent intent) {
        // Only NEW_TASK is set here and the caller's extras are copied as they are, with no
        // requestCode added.
        Intent activityIntent = new Intent(context, MainActivity.class);
        activityIntent.putExtras(intent);
        activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(activityIntent);

        // On these ROMs handleIntent returns before its push handling, so a push with actionType 1
        // is routed to a banner here, straight away.
        if (PermissionHelper.isEmui() || PermissionHelper.isFlyme()
                || PermissionHelper.isMiui()) {
            int actionType = intent.getIntExtra("actionType", 0);
            if (actionType == 1) {
                String extra = intent.getStringExtra("extra");
                XGPushHelper.handleBanner(context, extra, true);
                LogUtils.logWarning("extra is " + extra);
            }
        }
    }

    /**
     * Turns off the vendor channel, deletes the XG accounts and unregisters push, all of whose
     * callbacks only log. The session is then cleared and the login screen opened without waiting
     * for those asynchronous results.
     */
    private void unregisterPush(boolean needTips) {
        if (XGPushConfig.isUsedOtherPush(getApplicationContext())) {
            XGPushConfig.enableOtherPush(getApplicationContext(), false);
        }

        XGPushHelper.deleteAllAccounts(getApplicationContext(), new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                Log.w("TPush", "+++ del account success. token:" + data + ",flag:" + flag);
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                Log.w("TPush", "+++ del account fail. token:" + data + ",errCode:" + errCode + ",msg:" + msg);
            }
        });

        XGPushHelper.unregisterPush(getApplicationContext(), new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                Log.w("TPush", "+++ unregister push success. token:" + data + ",flag:" + flag);
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                Log.w("TPush", "+++ unregister push fail. token:" + data + ",errCode:" + errCode + ",msg:" + msg);
            }
        });

        userSession.clearSession(needTips);
        LoginActivity.start(context);
        finish();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.act_main;
    }

    @Override
    public void showSheet(MessageBuilder builder) {
        // Each switch is posted 200 ms later and done by performClick, which checks the button and
        // so runs onCheckedChanged with its animation and tracking.
        switch (builder.tabIndex) {
            case 0:
                rbBooks.postDelayed(() -> rbBooks.performClick(), 200);
                break;
            case 1:
                rbTask.postDelayed(() -> {
                    rbTask.performClick();
                    // subTab "1" also moves the task fragment to its second page before
                    // TaskFragmentEvent is posted.
                    if ("1".equals(builder.subTab))
                        taskHomeFragment.selectPage(1);
                    RxBus.getInstance().post(new TaskFragmentEvent("taskFragment"));
                }, 200);
                break;
            case 2:
                rbMyMission.postDelayed(() ->
                        rbMyMission.performClick(), 200);
                break;
            case 3:
                rbMy.postDelayed(() ->
                        rbMy.performClick(), 200);
                break;
            default:
                break;
        }
    }

    @Override
    public void showMessage(FatigueEvent event) {
        // 1 关闭设置疲劳时长的界面 0提交成功，1 取消设置 或用户点返回键；
        if (event.type == 0) {
            if (event.enabled) {// 2 成功 开始倒计时
                TiredCare = event.minutes;
                // Any running timer is cancelled before a new one replaces it, so two countdowns
                // never run at once.
                if (fatigueTimer != null) {
                    fatigueTimer.cancel();
                }
                startFatigueTimer(TiredCare);
                fatigueTimer.start();
            } else {// 2 “禁用”
                if (fatigueTimer != null) {
                    fatigueTimer.cancel();
                }
            }
        } else {
            if (event.counting) {// 3 用户取消 + 在倒计时中 停止计时
                if (fatigueTimer != null && lastTiredCare > 0) {
                    fatigueTimer.cancel();
                }
            } else {// 3 用户取消   不在倒计时中，又开始计时
                // cancel() leaves lastTiredCare at its last tick, so the resume picks up from the
                // minutes that were left.
                if (lastTiredCare > 0) {
                    startFatigueTimer(lastTiredCare);
                    fatigueTimer.start();
                }
            }
        }
    }
}
