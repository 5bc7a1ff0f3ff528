package com.syrorio.raz;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import androidx.multidex.MultiDex;
import android.text.TextUtils;

import com.syrorio.raz.di.component.AppInjector;
import com.syrorio.raz.di.module.ActivityModule;
import com.syrorio.raz.util.event.ServiceDestroyEvent;
import com.syrorio.raz.util.ContextUtils;
import com.syrorio.raz.util.SessionStore;
import com.syrorio.raz.util.StudentRepository;
import com.syrorio.raz.util.UserInfoManager;

import java.lang.reflect.Method;

import javax.inject.Inject;

import app.util.RxBus;
import raz.syrorio.razcommonlib.db.StudentEntity;

public class InitializeService extends IntentService {

    @Inject
    SessionStore session;

    @Inject
    UserInfoManager userInfoManager;

    Context appContext;

    public InitializeService() {
        super("InitializeService");
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, InitializeService.class);
        intent.setAction("com.init");
        context.startService(intent);
    }

    private void initialize() {
        AppInjector.builder()//依赖内容注入器初始化
                .activityModule(new ActivityModule(this))
                .appComponent(((RazApplication)getApplication()).getAppComponent())
                .build()
                .inject(this);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            MultiDex.install(this);
        }
        ContextUtils.setContext(appContext);
        loadStudent();

        initClipboardHook(); //hook Samsung ClipboardUi
    }

    public void loadStudent() {
        if (!TextUtils.isEmpty(userInfoManager.getUserId())) {
            String studentId = session.getStudentId();
            if (!TextUtils.isEmpty(studentId)) {
                StudentEntity entity = StudentRepository.getInstance().getStudent(studentId);
                userInfoManager.setStudent(entity);
            }
        }
    }
    //走反射初始化SAMSUNG剪切板ClipboardUIManager
    public void initClipboardHook() {
        try {
            Class clazz = Class.forName("android.sec.clipboard.ClipboardUIManager");
            Method method = clazz.getDeclaredMethod("getInstance", Context.class);
            method.setAccessible(true);
            method.invoke(null, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getInstance().post(new ServiceDestroyEvent());
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        if (intent != null) {
            if ("com.init".equals(intent.getAction())) {
                initialize();
            }
        }
    }
}
