/*
 * Picks a WebSocket endpoint host, resolves it through the HttpDns service and reports the result
 * once the host passes a health check. start requests an entry configuration from DEFAULT_HOSTS in
 * order, caches the reply in DnsCacheStore and posts it to a main-looper Handler, which parses it,
 * pre-resolves its hosts and replaces candidateUrls with the wss list. requestNextUrl resolves the
 * host under urlCursor on a single-thread executor and advances the cursor. The resolved IP comes
 * back through the Handler, which requests the host's healthy_check page: a body of exactly "OK"
 * reports the IP, and anything else moves to the next candidate until retryIndex reaches the list
 * size. HTTP callbacks, and so retries, run on the executor thread.
 */
package com.solvaren.engine.dns;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.httpdns.HttpDns;
import com.alibaba.sdk.android.httpdns.HttpDnsService;
import com.core.entity.BasicUrlsEntity;
import com.core.entity.GingerEndpointsEntity;
import com.xs.util.UrlsEntityParser;

import sdk.http.HttpCallback;
import sdk.http.ResultCallback;
import sdk.http.cache.DnsCacheStore;

import java.io.DataInputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;

public class HttpDnsManager {
    /**
     * Hosts tried in order for the entry configuration, and the initial candidate list before any
     * configuration arrives.
     */
    public static final String[] DEFAULT_HOSTS = {
            "entry.service.example",
            "gate1.service.example",
            "gate2.service.example",
            "gate3.service.example",
            "203.0.113.10",
            "203.0.113.20"
    };
    private static final String TAG = "HttpDns";
    /**
     * Message codes for the main-thread Handler: a resolved IP starts a health check, and a
     * configuration string starts endpoint parsing.
     */
    private static final int MSG_IP_RESOLVED = 10000;
    private static final int MSG_URLS_READY = 10001;
    private static final String[] FALLBACK_HOSTS = {
            "entry.service.example",
            "gate1.service.example",
            "gate2.service.example",
            "gate3.service.example",
            "203.0.113.10",
            "203.0.113.20",
            "trial.service.example"
    };
    private static final boolean DEBUG_ENABLED = false;
    private ResultCallback resultListener;
    /**
     * A single thread, so DNS lookups and HTTP requests run one at a time in submission order, and
     * a failed request can queue the next one without nesting calls.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    private Handler mainHandler;
    private ArrayList<String> candidateUrls = new ArrayList<>();
    /**
     * Index of the next candidate to resolve; requestNextUrl advances it and wraps it to 0 at the
     * end of the list.
     */
    private int urlCursor;
    /**
     * Counts health-check failures across candidates; it is reset to 0 only when it has reached
     * the list size.
     */
    private int retryIndex;
    private HttpDnsService dnsService;
    private Context context;
    private String accountId;
    private String applicationId;

    public HttpDnsManager(Context context, String applicationId, String accountId) {
        this.context = context;
        this.accountId = accountId;
        this.applicationId = applicationId;
        urlCursor = 0;

        // 默认端点
        loadDefaultUrls();

        // 初始化HttpDns
        initHttpDns(context, accountId);

        initHandler();
    }

    /**
     * 初始化动作
     */
    public void start() {
        // shouldUseCache returns false, so start fetches a fresh configuration; the cache branch
        // would read DnsCacheStore instead.
        boolean shouldUseCache = shouldUseCache();
        if (shouldUseCache) {
            String localEntryParamString = DnsCacheStore.getInstance(context).load();
            postMessage(MSG_URLS_READY, localEntryParamString);
        } else {
            // 获取配置中心的endpoint
            fetchEntryConfig();
        }
    }

    /**
     * 是否使用本地缓存的配置
     *
     * @return
     */
    private boolean shouldUseCache() {

        return false;
    }

    /**
     * 处理更新后的url
     *
     * @param newGingerUrls
     */
    private void handleUrlsResponse(String newGingerUrls) {
        // fetchEntryConfig posts "" after every default host fails, and that lands here as a
        // failure.
        if (!TextUtils.isEmpty(newGingerUrls)) {
            Log.w(TAG, "HANDLE_GET_NEW_URLS: " + newGingerUrls);
            BasicUrlsEntity urlsEntity = UrlsEntityParser.parse(newGingerUrls);
            if (urlsEntity == null) {
                notifyFailure();
                return;
            }
            // 预解析
            applyUrlsEntity(urlsEntity);
            GingerEndpointsEntity gingerUrlEntity = urlsEntity.getGingerEndpoints();
            if (gingerUrlEntity == null) {
                notifyFailure();
                return;
            }
            ArrayList<String> urlList = gingerUrlEntity.getWss();
            if (urlList != null && urlList.size() > 0) {
                // 重置cursor
                urlCursor = 0;
                candidateUrls = urlList;
                requestNextUrl();
            } else {
                notifyFailure();
            }
        } else {
            notifyFailure();
        }
    }

    private void initHttpDns(Context context, String accountId) {
        dnsService = HttpDns.getService(context.getApplicationContext(), accountId);
        dnsService.setExpiredIPEnabled(true);
    }

    /**
     * 对当前端点做健康检查，通过后回调解析得到的地址
     */
    private void checkUrlHealth(String originalUrl) {
        HttpCallback listener = new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                Log.w(TAG, "OkReqeust responseSuccess");
                // originalUrl here is the IP string posted by resolveHostAsync, so success reports
                // that IP, not the URL. A null or empty IP goes to onFailure even if the body is
                // "OK".
                if ("OK".equals(response) && !TextUtils.isEmpty(originalUrl)) {
                    if (resultListener != null) {
                        resultListener.onSuccess(originalUrl);
                    }
                } else {
                    onFailure();
                }
            }

            @Override
            public void onFailure() {
                Log.w(TAG, "OkReqeust responseFail");
                // 该轮端点失败
                if (retryIndex >= candidateUrls.size()) {
                    // 全部尝试一遍
                    retryIndex = 0;
                    notifyFailure();
                } else {
                    // 进入下一个url
                    retryIndex++;
                    requestNextUrl();
                }
            }
        };
        // 游标在解析后已后移，这里取已解析的端点
        int size = candidateUrls == null ? 0 : candidateUrls.size();
        String cursorUrl = buildHealthCheckUrl(size > 0 ? (urlCursor - 1 + size) % size : 0);
        this.fetchUrl(cursorUrl, listener);
    }

    private String buildHealthCheckUrl(int cursor) {
        if (candidateUrls == null
                || candidateUrls.size() <= 0) {
            return "";
        }
        // Out-of-range cursors give "", which fetchUrl turns into a listener failure.
        if (cursor >= candidateUrls.size()) {
            return "";
        }
        String httpOriginalUrl = candidateUrls.get(cursor);
        String originalUrl = "https://" + httpOriginalUrl + "/healthy_check";
        return originalUrl;
    }

    private void notifyFailure() {
        if (resultListener != null) {
            resultListener.onFailure();
        }
    }

    private void loadDefaultUrls() {
        Collections.addAll(candidateUrls, DEFAULT_HOSTS);
    }

    private void initHandler() {
        // Bound to the main looper, so both message types are handled on the main thread whichever
        // thread posted them.
        mainHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                //该方法会在主线程中调用
                switch (msg.what) {
                    // 拿到新的地址
                    case MSG_URLS_READY:
                        String response = (String) msg.obj;
                        handleUrlsResponse(response);
                        break;
                    // 拿到新的IP
                    case MSG_IP_RESOLVED:
                        String originalUrl = (String) msg.obj;
                        checkUrlHealth(originalUrl);
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * 获取下一个端点的url
     */
    public void requestNextUrl() {
        // With no candidates it returns without reporting any failure.
        if (candidateUrls == null
                || candidateUrls.size() <= 0) {
            return;
        }
        /**1.端点进行预解析功能*/
        preResolveHosts(candidateUrls);
        /**2.使用httpDns请求接口 解析域名ip*/
        String httpOriginalUrl = buildHealthCheckUrl(urlCursor);
        resolveHostAsync(httpOriginalUrl);
        /**3.游标向后移*/
        urlCursor++;
        if (urlCursor >= candidateUrls.size()) {
            urlCursor = 0;
        }
    }

    /**
     * 解析域名
     *
     * @param originalUrl
     */
    private void resolveHostAsync(String originalUrl) {
        // The lookup runs on the executor; a malformed or empty URL throws, which reports failure
        // from the executor thread without moving to another candidate.
        Log.d(TAG, "httpDnsReqeust originalUrl: " + originalUrl);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL(originalUrl);//创建的URL
                    String newIp = dnsService.getIpByHostAsync(url.getHost());
                    Log.d(TAG, "httpDns ip: " + newIp);
                    postMessage(MSG_IP_RESOLVED, newIp);
                } catch (Exception e) {
                    notifyFailure();
                    // 网络请求有异常
                }
            }
        });
    }

    public void setResultListener(ResultCallback resultListener) {
        this.resultListener = resultListener;
    }

    /**
     * HTTPS GET 请求
     *
     * @param originalUrl url
     * @param newListener 回调
     */
    private void httpsGet(String originalUrl, HttpCallback newListener) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpsURLConnection connection = (HttpsURLConnection) new URL(originalUrl).openConnection();
                    // 设置连接超时和读取超时
                    connection.setConnectTimeout(1000);
                    connection.setReadTimeout(1000);
                    Log.w(TAG, "originalUrl: " + originalUrl);
                    //将字节从输入流读取到缓冲区中
                    DataInputStream in = new DataInputStream(connection.getInputStream());
                    int len;
                    byte[] buffer = new byte[4096];
                    StringBuilder builder = new StringBuilder();
                    while ((len = in.read(buffer)) != -1) {
                        // Each chunk is decoded with the platform default charset and appended, so
                        // the whole body reaches onSuccess as one string.
                        builder.append(new String(buffer, 0, len));
                    }
                    Log.w(TAG, "Response: " + builder.toString());
                    if (newListener != null) {
                        newListener.onSuccess(builder.toString());
                    }
                } catch (Throwable e) {
                    Log.w(TAG, "normal request failed.", e);
                    if (newListener != null) {
                        newListener.onFailure();
                    }
                }
            }
        });
    }

    /**
     * 向主线程发送消息
     *
     * @param what
     */
    private void postMessage(int what, String obj) {
        // Messages are dropped while the Handler is null.
        if (mainHandler != null) {
            Message msg = mainHandler.obtainMessage();
            msg.what = what;
            msg.obj = obj;
            mainHandler.sendMessage(msg);
        }
    }

    /**
     * 有一些操作是独立于urlList，同时也需要处理的
     * 比如：域名解析
     */
    private void applyUrlsEntity(BasicUrlsEntity urlsEntity) {
        // Pre-resolves the wss hosts from the configuration itself, apart from whether they later
        // become the candidate list.
        GingerEndpointsEntity gingerEndpointsEntity = urlsEntity.getGingerEndpoints();
        if (gingerEndpointsEntity == null) {
            return;
        }
        ArrayList<String> wsses = gingerEndpointsEntity.getWss();
        preResolveHosts(wsses);
    }

    /**
     * httpDns的域名预解析操作
     *
     * @param candidateUrls
     */
    private void preResolveHosts(ArrayList<String> candidateUrls) {
        // Skips the call for a missing service or an empty list.
        if (dnsService != null
                && candidateUrls != null
                && candidateUrls.size() > 0) {
            dnsService.setPreResolveHosts(candidateUrls);
        }
    }

    private void fetchEntryConfig() {
        // 依次请求默认地址获取配置，成功后缓存到本地
        fetchEntryConfigFrom(0, DEFAULT_HOSTS, new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                // The raw reply is cached before it is posted, for the cache branch of start.
                DnsCacheStore.getInstance(context).save(response);
                postMessage(MSG_URLS_READY, response);
            }

            @Override
            public void onFailure() {
                // An empty string tells handleUrlsResponse that every default host failed.
                postMessage(MSG_URLS_READY, "");
            }
        });
    }

    private void fetchEntryConfigFrom(final int i, final String[] urls, final HttpCallback callback) {
        Log.w(TAG, "recursion i:" + i + " urls: " + Arrays.toString(urls));
        // One-element arrays let the anonymous callback update values; each retry recurses with
        // the next index.
        final int[] currentI = {i};
        final String[] responseH = {""};
        // Past the last host the outer callback fails: with six default hosts, index 6 ends the
        // search.
        if (i >= urls.length) {
            if (callback != null) {
                callback.onFailure();
            }
            return;
        }
        try {
            String entryUrl = "https://" + urls[i] + "/entry_param_config?"
                    + "application_id=" + applicationId + "&client_type=app";
            fetchUrl(entryUrl, new HttpCallback() {
                @Override
                public void onSuccess(String response) {
                    responseH[0] = response;
                    if (callback != null) {
                        callback.onSuccess(response);
                    }
                }

                @Override
                public void onFailure() {
                    // 请求失败，尝试下一个地址
                    currentI[0]++;
                    fetchEntryConfigFrom(currentI[0], urls, callback);
                }
            });
        } catch (Exception e) {
            // A synchronous exception while building or queuing the request also moves to the next
            // host.
            currentI[0]++;
            fetchEntryConfigFrom(currentI[0], urls, callback);
        }
    }

    /**
     * Same as httpsGet, but over plain HTTP and without logging the URL.
     */
    private void httpGet(String originalUrl, HttpCallback newListener) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(originalUrl).openConnection();
                    // 设置连接超时和读取超时
                    connection.setConnectTimeout(1000);
                    connection.setReadTimeout(1000);
                    //将字节从输入流读取到缓冲区中
                    DataInputStream in = new DataInputStream(connection.getInputStream());
                    int len;
                    byte[] buffer = new byte[4096];
                    StringBuilder builder = new StringBuilder();
                    while ((len = in.read(buffer)) != -1) {
                        builder.append(new String(buffer, 0, len));
                    }
                    Log.w(TAG, "Response: " + builder.toString());
                    if (newListener != null) {
                        newListener.onSuccess(builder.toString());
                    }
                } catch (Throwable e) {
                    Log.w(TAG, "normal request failed.", e);
                    if (newListener != null) {
                        newListener.onFailure();
                    }
                }
            }
        });
    }

    private void fetchUrl(String url, HttpCallback callback) {
        // 根据url中是否包含https判断使用http还是https
        if (TextUtils.isEmpty(url)) {
            notifyFailure();
            return;
        }
        // "https" is tested first because every HTTPS URL also contains "http". The test matches
        // the substring anywhere in the URL, not only in the scheme.
        if (url.contains("https")) {
            httpsGet(url, callback);
        } else if (url.contains("http")) {
            httpGet(url, callback);
        } else {
            // 不是http(s)地址则回调失败
            notifyFailure();
        }
    }
}
