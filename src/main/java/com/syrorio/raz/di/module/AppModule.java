/*
 * Dagger module for the app-wide singletons: settings objects, a session manager, an HTTP client
 * that passes every request through SignatureInterceptor, a Retrofit instance on that client, and
 * an OSS client that fetches temporary credentials from the backend. Dependencies flow one way:
 * SessionManager needs UserPrefs, and SignatureInterceptor needs a Context and SessionManager.
 * OkHttpClient needs the interceptor, and both Retrofit and the OSS client need OkHttpClient. The
 * API base and OSS endpoint are read from system properties each time they are used, so the same
 * code can be pointed at another server without rebuilding.
 */
package com.syrorio.raz.di.module;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.syrorio.raz.api.service.base.ResultCallAdapterFactory;
import com.syrorio.raz.popup.AppConfig;
import com.syrorio.raz.net.SignatureInterceptor;
import com.syrorio.raz.ui.activity.MainActivity;
import com.syrorio.raz.util.SessionManager;
import com.syrorio.raz.util.UserPrefs;

import dagger.Module;
import dagger.Provides;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import com.syrorio.raz.util.download.CacheManager;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import raz.syrorio.razcommonlib.entity.OSSTmpAuthEntity;
import raz.syrorio.razcommonlib.entity.base.ResultEntity;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class AppModule {
    /** 接口地址；测试与启动命令用 -Draz.api.base 指向本机的后端替身 */
    public static String baseUrl() {
        // Returns the raz.api.base system property, or the built-in default when it is unset; both
        // Retrofit and the OSS token request use it.
        return System.getProperty("raz.api.base", "https://api.example");
    }
    /** OSS 地址；测试用 -Draz.oss.endpoint 指向后端替身（它也保存上传的对象） */
    public static String ossEndpoint(String fixed) {
        // Returns the raz.oss.endpoint system property, or the fixed value passed in when the
        // property is unset.
        return System.getProperty("raz.oss.endpoint", fixed);
    }
    /**
     * The Context given at construction. provideContext hands out its application context, while
     * CacheManager, UserPrefs, SessionManager, the OSS client and the token-failure handler use
     * this object itself.
     */
    private final Context context;


    public AppModule(Context context) {
        this.context = context;
    }


    @Provides
    @Singleton
    public AppConfig provideEventBus() {
        return new AppConfig();
    }

    @Provides
    @Singleton
    public CacheManager provideCacheHelper() {
        return CacheManager.create(context);
    }

    @Provides
    @Singleton
    public UserPrefs provideNetUtil() {
        return new UserPrefs(context);
    }

    @Provides
    @Singleton
    public Context provideContext() {
        return context.getApplicationContext();
    }

    /**
     * retrofit
     */
    @Provides
    @Singleton
    public Retrofit provideRetrofit(OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(baseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(ResultCallAdapterFactory.create())
                .build();
    }

    @Provides
    @Singleton
    public SessionManager provideUtils(UserPrefs userPrefs) {
        return new SessionManager(userPrefs,context);
    }

    @Provides
    @Singleton
    public OkHttpClient provideOkHttpClient(SignatureInterceptor helper) {
        // Connect, read and write timeouts are all 10 seconds, and connection-failure retries are
        // turned off.
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        final int timeout = 10;
        builder.connectTimeout(timeout, TimeUnit.SECONDS);
        builder.readTimeout(timeout, TimeUnit.SECONDS);
        builder.writeTimeout(timeout, TimeUnit.SECONDS);
        //错误重连
        builder.retryOnConnectionFailure(false);
        builder.addInterceptor(helper);
        return builder.build();
    }

    @Provides
    @Singleton
    public OSSClient provideOssClient(OkHttpClient okHttpClient) {
        // 从应用服务器获取STS Token
        OSSFederationCredentialProvider ossCredentialProvider = new OSSFederationCredentialProvider() {
            // The OSS SDK calls this when it needs credentials. It sends the request to the
            // backend's temporary-auth path synchronously on the calling thread and returns a
            // token only when the result code is 0. Code 100 opens MainActivity with request code
            // 104; any other code, an empty body or an IOException yields null.
            @Override
            public OSSFederationToken getFederationToken() throws ClientException {
                //获取AccessToken的应用地址
                Request request = new Request.Builder().url(baseUrl() + "/api/passport/v1/user/oss-tmp-auth").build();
                try {
                    //获取实体
                    Response response = okHttpClient.newCall(request).execute();
                    ResultEntity resultEntity = null;
                    if (response.body() != null) {
                        resultEntity = JSON.parseObject(response.body().string(),ResultEntity.class);
                    }
                    if (resultEntity != null) {
                        if (resultEntity.code == 0) {
                            //将实体中有效数据转为指定数据结构
                            OSSTmpAuthEntity ossTmpAuthEntity = JSON.parseObject(resultEntity.data.toString(),OSSTmpAuthEntity.class);
                            //返回token数据，获取成功
                            return new OSSFederationToken(ossTmpAuthEntity.accessKeyId,
                                    ossTmpAuthEntity.accessKeySecret,
                                    ossTmpAuthEntity.securityToken,
                                    ossTmpAuthEntity.outtime);
                        } else if (resultEntity.code == 100) {
                            //获取AccessToken失败，交由MainActivity处理
                            MainActivity.startWithRequestCode(context, 104);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }
        };
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(10 * 1000); // 连接超时
        conf.setSocketTimeout(150 * 1000); // socket超时
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        conf.setMaxErrorRetry(1); // 失败后最大重试次数
        String endpoint = ossEndpoint("https://oss-cn-beijing.aliyuncs.com");
        // URI.getHost drops the scheme, port and path. A malformed endpoint makes URI.create throw
        // IllegalArgumentException here.
        conf.setIpWithHeader(java.net.URI.create(endpoint).getHost()); // 终点为 IP 时 SDK 用它作 Host 头
        return new OSSClient(context, endpoint, ossCredentialProvider, conf);
    }

    @Provides
    @Singleton
    public SignatureInterceptor provideDataManager(Context context, SessionManager sessionManager) {
        // The context parameter shadows the field, so the interceptor receives whatever Context
        // the graph binds, not the stored one.
        return new SignatureInterceptor(context, sessionManager);
    }

}
