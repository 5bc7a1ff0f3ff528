/*
 * Dagger factory for OssUploader; every get call builds a new instance through the package-private
 * constructor.
 */
package com.syrorio.raz.util.upload;

import com.alibaba.sdk.android.oss.OSSClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OssUploaderFactory implements Factory<OssUploader> {
    private final Provider<OSSClient> ossClientProvider;

    public OssUploaderFactory(Provider<OSSClient> ossClientProvider) {
        this.ossClientProvider = ossClientProvider;
    }

    public static OssUploaderFactory create(Provider<OSSClient> ossClientProvider) {
        return new OssUploaderFactory(ossClientProvider);
    }

    public static OssUploader newInstance() {
        return new OssUploader();
    }

    @Override
    public OssUploader get() {
        // The client is taken from the provider on each get and set through the members injector's
        // shared static method.
        OssUploader instance = newInstance();
        OssUploaderMembersInjector.injectOssClient(instance, ossClientProvider.get());
        return instance;
    }
}
