/*
 * Runs one-time app setup on the service's worker thread when it is started with the "com.init"
 * action. It injects dependencies from the application's component, installs MultiDex before
 * Lollipop, hands the application context to ContextUtils, restores the logged-in student into the
 * session, and initialises a vendor clipboard UI manager by reflection. start() builds the intent,
 * onHandleIntent checks its action, and onCreate sets appContext before any intent is handled.
 * onDestroy posts a ServiceDestroyEvent on RxBus once the IntentService has finished its queued
 * work and stopped.
 */
package com.syrorio.raz;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import androidx.multidex.MultiDex;
import android.text.TextUtils;

import com.syrorio.raz.data.LocalStore;
import com.syrorio.raz.di.component.DaggerInitializeServiceComponent;
import com.syrorio.raz.util.event.ServiceDestroyEvent;
import com.syrorio.raz.util.ContextUtils;
import com.syrorio.raz.util.SessionManager;
import com.syrorio.raz.util.UserPrefs;

import java.lang.reflect.Method;

import javax.inject.Inject;

import app.util.RxBus;
import raz.syrorio.razcommonlib.db.StudentEntity;
import raz.syrorio.razcommonlib.db.StudentEntityDao;

public class InitializeService extends IntentService {

    @Inject
    LocalStore session;

    @Inject
    UserPrefs userInfoManager;

    @Inject
    StudentEntityDao studentDao;

    @Inject
    SessionManager userManager;

    /**
     * Set in onCreate, which runs before onHandleIntent, so initialize() always sees it assigned.
     */
    Context appContext;

    public InitializeService() {
        super("InitializeService");
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, InitializeService.class);
        // onHandleIntent ignores any intent without exactly this action.
        intent.setAction("com.init");
        context.startService(intent);
    }

    private void initialize() {
        // Must run before anything below, because the four injected fields stay null until
        // inject() returns; the cast requires the application class to be RazApplication.
        DaggerInitializeServiceComponent.builder()//依赖内容注入器初始化
                .dependencies(((RazApplication)getApplication()).getAppComponent())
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
        // Only a non-empty, all-digit login name is used as a key; for example "1024" loads the
        // row with key 1024, while "abc1" is skipped.
        if (!TextUtils.isEmpty(userInfoManager.getLoginName())) {
            String studentId = userInfoManager.getLoginName();
            if (TextUtils.isDigitsOnly(studentId)) {
                StudentEntity entity = studentDao.load(Long.valueOf(studentId));
                // When no row has that key, the session is left as it was.
                if (entity != null) SessionManager.bindStudent(entity, session);
            }
        }
    }
    //走反射初始化SAMSUNG剪切板ClipboardUIManager
    public void initClipboardHook() {
        try {
            // This class exists only on some device firmware; elsewhere forName throws, and the
            // catch just logs it so setup still completes.
            Class clazz = Class.forName("android.sec.clipboard.ClipboardUIManager");
            Method method = clazz.getDeclaredMethod("getInstance", Context.class);
            method.setAccessible(true);
            // getInstance is static, so the receiver is null, and the service itself is passed as
            // the Context.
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
            // Intents with any other action, or a null intent, do nothing.
            if ("com.init".equals(intent.getAction())) {
                initialize();
            }
        }
    }
}
