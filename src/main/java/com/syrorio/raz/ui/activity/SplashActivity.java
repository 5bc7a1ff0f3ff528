/*
 * Routes at launch. A stored, unexpired token opens the main page, and anything else opens the
 * login page. The splash finishes in both cases, so back does not return to it.
 */
package com.syrorio.raz.ui.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.syrorio.raz.R;
import com.syrorio.raz.data.UserService;
import com.syrorio.raz.util.UserPrefs;

import javax.inject.Inject;

/**
 * 启动页：已登录进入首页，否则进入登录页
 */
public class SplashActivity extends BaseActivity {

    @Inject
    UserPrefs userSession;
    @Inject
    UserService dataRepository;

    @Override
    public int getLayoutResId() {
        return R.layout.act_splash;
    }

    @Override
    protected void initInjector() {
        activityComponent.inject(this);
    }

    @Override
    protected void initData() {
        // An empty token counts as logged out even if it is not flagged expired.
        if (!TextUtils.isEmpty(userSession.getUserToken()) && !userSession.isTokenExpired()) {
            startActivity(new Intent(context, MainActivity.class));
        } else {
            LoginActivity.start(context);
        }
        finish();
    }
}
