/*
 * OkHttp interceptor that adds shared device and app parameters, a timestamp, the session token
 * and a signature to outgoing requests. The constructor fills a sorted map of fixed values once;
 * intercept copies it into a fresh TreeMap per request, merges request-specific values and passes
 * the map to SignUtils.generateSign. GET requests get everything appended to the URL, while POST
 * requests with no body, a form body or an empty body get it added as form fields. Headers follow,
 * with Authorization only when a token exists.
 */
package com.syrorio.raz.net;

import android.content.Context;
import android.text.TextUtils;

import com.syrorio.raz.ui.activity.MainActivity;
import com.syrorio.raz.util.LogUtils;
import com.syrorio.raz.util.NetworkUtils;
import com.syrorio.raz.util.DisplayUtils;
import com.syrorio.raz.util.ServiceUtils;
import com.syrorio.raz.util.SessionManager;
import com.syrorio.raz.util.SignUtils;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 验签拦截器
 *
 */

public class SignatureInterceptor implements Interceptor {

    /**
     * TreeMap keeps keys sorted, so the map handed to the signer iterates in key order.
     */
    private TreeMap<String, String> commonParams;
    private SessionManager userManager;
    private Context context;

    public SignatureInterceptor(Context mContext, SessionManager userManager) {
        this.context = mContext;
        this.userManager = userManager;

        commonParams = new TreeMap<>();
        commonParams.put("app_id", "raz");
        commonParams.put("os", "1");
        // Device id and channel are read once at construction and reused for every request.
        commonParams.put("device_id", DisplayUtils.getAndroidId(context));
        commonParams.put("mobile_version", android.os.Build.MODEL);
        commonParams.put("os_version", android.os.Build.VERSION.RELEASE);
        commonParams.put("app_version", "202002210");
        commonParams.put("app_version_name", "3.8.2");
        commonParams.put("channel", ServiceUtils.getMetaDataValue("UMENG_CHANNEL"));
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();

        // Full URL including any existing query, used for the substring checks below and as the
        // base URL.
        String url = request.url().url().toString();

        Request.Builder builder = request.newBuilder();
        TreeMap<String, String> params = new TreeMap<>();
        // Username is sent only for URLs containing u.gif and only when a current student exists.
        if (url.contains("u.gif") && SessionManager.getCurrentStudent() != null) {
            params.put("username", SessionManager.getCurrentStudent().username);
        }
        // Millisecond timestamp, recomputed on each call.
        params.put("time", System.currentTimeMillis() + "");
        // Common values are added after time and username, so a common key with the same name
        // would overwrite them.
        params.putAll(commonParams);
        if ("GET".equals(request.method())) {
            // Token is left out when empty or when the URL contains mobile-login.
            if (!TextUtils.isEmpty(userManager.getToken()) && !url.contains("mobile-login"))
                params.put("token", userManager.getToken());

            // Query parameters overwrite earlier entries with the same key; for a repeated name
            // only its first value is taken.
            for(String key:request.url().queryParameterNames()){
                params.put(key, request.url().queryParameter(key));
            }

            // Sign is computed over all other entries, then put in the same map so it is sent
            // alongside them.
            params.put("sign", SignUtils.generateSign(params));

            // 公共参数
            builder.url(NetworkUtils.buildUrl(url, params));

            builder.method(request.method(), request.body());
        } else if ("POST".equals(request.method()) && (request.body() == null || request.body() instanceof FormBody || request.body().contentLength() == 0)) {

            // This branch covers only POST requests with a null, form or zero-length body; any
            // other request keeps its original URL and body from newBuilder.
            builder.url(url);

            FormBody.Builder bodyBuilder = new FormBody.Builder();

            if (request.body() instanceof FormBody){ // 参数可能在url上，也可能在form中
                // Fields are copied already encoded so they are not encoded a second time.
                FormBody formBody = (FormBody) request.body();
                for (int i = 0; i < formBody.size(); i++) {
                    bodyBuilder.addEncoded(formBody.encodedName(i), formBody.encodedValue(i));
                }
            }
            // 添加 token
            params.put("token", userManager.getToken());

            // Entries with null values are left out of the form, while params itself is passed to
            // the signer unchanged.
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // The token value is masked in the debug log.
                LogUtils.logDebug("key= " + entry.getKey() + " and value= " + ("token".equals(entry.getKey()) ? "***" : entry.getValue()));
                if (entry.getValue() != null)
                    bodyBuilder.add(entry.getKey(), entry.getValue());
            }
            // Copied form fields are not in params, so the signature covers only the parameters
            // added here.
            bodyBuilder.add("sign", SignUtils.generateSign(params));
            builder.method(request.method(), bodyBuilder.build());
        }

        // header
        if (!TextUtils.isEmpty(userManager.getToken())) {
            // Added for every method whenever a token exists, including requests neither branch
            // changed.
            builder.addHeader("Authorization", "Bearer " + userManager.getToken());
            // An expired session launches MainActivity with request code 101, and the request
            // still proceeds.
            if (userManager.isSessionExpired()) {//token 过期
                MainActivity.startWithRequestCode(context, 101);
            }

        }

        // 添加content-type
        builder.addHeader("Content-Type", "application/x-www-form-urlencoded");
        // addHeader appends rather than replaces, so a request already carrying these headers ends
        // up with two values.
        builder.addHeader("Connection", "close");

        // Continues the chain with the rebuilt request and returns its response untouched.
        return chain.proceed(builder.build());
    }
}
