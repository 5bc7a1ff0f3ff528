/*
 * Application entry point that keeps a static reference to itself, builds the dependency graph and
 * injects its own fields. It then starts InitializeService and registers a connectivity receiver
 * that shows a toast when the network is lost. The injected preferences and student DAO are later
 * used to look up the logged-in student from the local database. Other code reaches this shared
 * state through getInstance and getAppComponent, so both are usable only after onCreate has run.
 */
package com.syrorio.raz;

import android.app.Activity;
import android.app.Application;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import com.syrorio.raz.data.LocalStore;
import com.syrorio.raz.di.component.AppComponent;
import com.syrorio.raz.di.component.DaggerAppComponent;
import com.syrorio.raz.di.module.AppModule;
import com.syrorio.raz.di.module.DatabaseModule;
import com.syrorio.raz.util.NetErrorToast;
import com.syrorio.raz.util.NetWorkStateReceiver;
import com.syrorio.raz.util.SessionManager;
import com.syrorio.raz.util.UserPrefs;
import com.syrorio.raz.util.download.CacheManager;

import raz.syrorio.razcommonlib.db.StudentEntity;
import raz.syrorio.razcommonlib.db.StudentEntityDao;

/**
 * 应用入口：建立依赖图，启动初始化服务
 */
public class RazApplication extends Application {

    private static RazApplication instance;

    /** 当前显示的页面 */
    public Activity currentActivity;

    private AppComponent appComponent;

    UserPrefs userPrefs;
    SessionManager sessionManager;
    StudentEntityDao studentDao;
    CacheManager cacheManager;
    LocalStore localStore;

    public static RazApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else so getInstance already works for code that runs during
        // injection or service start.
        instance = this;
        appComponent = DaggerAppComponent.builder()
                .applicationModule(new AppModule(this))
                .daoModule(new DatabaseModule())
                .build();
        // Injection has to finish before InitializeService.start and before getCurrentStudent is
        // called, because both depend on the fields it fills.
        appComponent.injectRazApplication(this);
        InitializeService.start(this);
        // 网络变化：断网时提示
        NetWorkStateReceiver netWorkStateReceiver = new NetWorkStateReceiver();
        netWorkStateReceiver.setListener(type -> {
            // The listener shows the network error toast only for type -1; every other type is
            // ignored.
            if (type == -1) {
                NetErrorToast.showNetErrorToast();
            }
        });
        registerReceiver(netWorkStateReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    /**
     * 已登录学生（本地库中按登录名保存），未登录时为 null
     */
    public StudentEntity getCurrentStudent() {
        // The login name is only treated as a database key when it is non-empty and all digits, so
        // a missing or non-numeric name gives null instead of a parse error.
        String loginName = userPrefs.getLoginName();
        if (TextUtils.isEmpty(loginName) || !TextUtils.isDigitsOnly(loginName)) {
            return null;
        }
        // The digits are parsed as the Long primary key; for example "1024" loads row 1024, and a
        // missing row gives whatever load returns for an absent key.
        return studentDao.load(Long.valueOf(loginName));
    }
}
