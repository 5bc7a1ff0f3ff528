/*
 * Configured through chained setters, update runs one version check. It skips automatic checks
 * after the user chose later, builds the request URL (optionally retargeting its host and adding
 * the token) and sends it on OkHttp's background thread. The response body goes to the parser.
 * Every failure and the no-update case go through fail, which posts to the main thread, clears
 * AppState.isUpdating and reports an UpdateException. A found update is posted to showUpdate,
 * which also clears the flag and shows the dialog; start and check call update.
 */
package com.syrorio.raz.util.update;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.syrorio.raz.customview.dialog.CommonDialog;
import com.syrorio.raz.customview.dialog.DialogFactory;
import com.syrorio.raz.util.AppState;
import com.syrorio.raz.util.ToastUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import com.syrorio.raz.di.module.AppModule;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import raz.syrorio.razcommonlib.entity.UpdateInfo;

/**
 * 一次版本检查：请求版本信息接口，由 parser 解析出 UpdateInfo；
 * 有新版本时弹出更新窗口，确定后打开应用市场，“下次再说”后本次运行不再自动检查
 */
public class UpdateRequest {

    public static final int CODE_NETWORK = 1001;   // 请求失败
    public static final int CODE_NO_UPDATE = 1002; // 已是最新版本
    public static final int CODE_PARSE = 1003;     // 版本信息解析失败

    /**
     * One client shared by every request, so its connection pool and threads are reused across
     * checks.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String url;
    private String token;
    private boolean manual;
    private boolean cancelable;
    private int requestCode;
    private Parser parser;
    private StartCallback startCallback;
    private FinishCallback finishCallback;
    private ErrorListener errorListener;

    UpdateRequest(Context context) {
        this.context = context;
    }

    /**
     * 版本信息接口地址与登录 token
     */
    public UpdateRequest setRequest(String url, String token) {
        this.url = url;
        this.token = token;
        return this;
    }

    public UpdateRequest request(String url, String token) {
        return setRequest(url, token);
    }

    public UpdateRequest setUrl(String url, String token) {
        return setRequest(url, token);
    }

    /**
     * 用户手动检查（自动检查在用户选过“下次再说”后不再进行）
     */
    public UpdateRequest setManual(boolean manual) {
        this.manual = manual;
        return this;
    }

    /**
     * 非强制更新时，更新窗口能否按返回键关闭
     */
    public UpdateRequest setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /**
     * 打开应用市场时使用的 requestCode
     */
    public UpdateRequest setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public UpdateRequest setParser(Parser parser) {
        this.parser = parser;
        return this;
    }

    public UpdateRequest parse(Parser parser) {
        return setParser(parser);
    }

    public UpdateRequest onStart(StartCallback callback) {
        this.startCallback = callback;
        return this;
    }

    public UpdateRequest onFinish(FinishCallback callback) {
        this.finishCallback = callback;
        return this;
    }

    public UpdateRequest setErrorListener(ErrorListener listener) {
        this.errorListener = listener;
        return this;
    }

    public UpdateRequest onError(ErrorListener listener) {
        return setErrorListener(listener);
    }

    public UpdateRequest setOnFailureListener(ErrorListener listener) {
        return setErrorListener(listener);
    }

    public void start() {
        update();
    }

    public void check() {
        update();
    }

    /**
     * 发起检查
     */
    public void update() {
        // Returns before any callback: neither onStart nor the error listener runs, and isUpdating
        // is left unchanged.
        if (!manual && AppState.skipUpdate) {
            return;
        }
        // A null or unparseable url becomes a CODE_NETWORK failure instead of an exception.
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl == null) {
            fail(CODE_NETWORK, "版本检查地址无效");
            return;
        }
        // 指定了接口地址（raz.api.base，本机后端替身）时，版本检查也发往那里
        if (System.getProperty("raz.api.base") != null) {
            HttpUrl base = HttpUrl.parse(AppModule.baseUrl());
            httpUrl = httpUrl.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
        }
        Request.Builder builder = new Request.Builder();
        if (!TextUtils.isEmpty(token)) {
            // The token is sent twice, as a token query parameter and as a Bearer Authorization
            // header.
            httpUrl = httpUrl.newBuilder().addQueryParameter("token", token).build();
            builder.addHeader("Authorization", "Bearer " + token);
        }
        // Set before the call is queued and cleared on the main thread by fail or showUpdate, so
        // it stays true for the whole round trip.
        AppState.isUpdating = true;
        if (startCallback != null) {
            startCallback.onStart();
        }
        // enqueue runs these callbacks on an OkHttp worker thread, which is why every outcome is
        // posted to mainHandler before any callback or UI is touched.
        CLIENT.newCall(builder.url(httpUrl).get().build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(CODE_NETWORK, "网络连接失败，请稍后重试");
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body;
                // try-with-resources closes the body on every path, including the early return for
                // a non-2xx response.
                try (ResponseBody responseBody = response.body()) {
                    if (!response.isSuccessful() || responseBody == null) {
                        fail(CODE_NETWORK, "检查更新失败(" + response.code() + ")");
                        return;
                    }
                    body = responseBody.string();
                } catch (IOException e) {
                    fail(CODE_NETWORK, "网络连接失败，请稍后重试");
                    return;
                }
                UpdateInfo info;
                try {
                    // A missing parser, a null return or a RuntimeException from parse all end as
                    // CODE_PARSE.
                    info = parser == null ? null : parser.parse(body);
                } catch (RuntimeException e) {
                    info = null;
                }
                if (info == null) {
                    fail(CODE_PARSE, "版本信息解析失败");
                } else if (!info.hasUpdate) {
                    fail(CODE_NO_UPDATE, "当前已是最新版本");
                } else {
                    UpdateInfo update = info;
                    mainHandler.post(() -> showUpdate(update));
                }
            }
        });
    }

    private void fail(int code, String message) {
        // Handler posts run in order, so the flag change and listener call happen on the main
        // thread.
        mainHandler.post(() -> {
            AppState.isUpdating = false;
            if (errorListener != null) {
                errorListener.onError(new UpdateException(code, message));
            }
        });
    }

    private void showUpdate(UpdateInfo info) {
        AppState.isUpdating = false;
        // If the Activity is finishing, both the dialog and finishCallback are skipped; isUpdating
        // is already cleared.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        CommonDialog dialog = DialogFactory.createUpdateDialog(context, info, new DialogFactory.DialogCallback() {
            @Override
            public void onConfirm() {
                openMarket();
            }

            @Override
            public void onCancel() {
                // Static state, so it lasts until the process ends and affects every later
                // UpdateRequest built without setManual(true).
                AppState.skipUpdate = true;
            }
        });
        // A forced update can never be dismissed with back; otherwise the dialog follows
        // setCancelable, which defaults to false.
        dialog.setCancelable(cancelable && !info.isForce);
        dialog.show();
        // Runs right after the dialog is shown, not after the user answers it.
        if (finishCallback != null) {
            finishCallback.onFinish();
        }
    }

    /**
     * 打开应用市场的本应用页面
     */
    private void openMarket() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        try {
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } catch (ActivityNotFoundException e) {
            ToastUtils.showWarningToast("没有找到应用商店");
        }
    }

    /**
     * 把版本信息接口返回的 json 解析为 UpdateInfo，返回 null 表示解析失败
     */
    public interface Parser {
        UpdateInfo parse(String json);
    }

    public interface StartCallback {
        void onStart();
    }

    public interface FinishCallback {
        void onFinish();
    }

    public interface ErrorListener {
        void onError(UpdateException error);
    }

    /**
     * ErrorCallback and OnFailureListener add nothing to ErrorListener, so either can be passed
     * wherever an ErrorListener is expected.
     */
    public interface ErrorCallback extends ErrorListener {
    }

    public interface OnFailureListener extends ErrorListener {
    }

    /**
     * 检查失败的原因，code 见 CODE_*
     */
    public static class UpdateException extends Exception {
        /**
         * When built by fail, this is one of CODE_NETWORK, CODE_NO_UPDATE or CODE_PARSE.
         */
        public final int code;

        public UpdateException(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
