/*
 * Dagger members injector for OssUploader that sets its package-visible ossClient field.
 * injectMembers fetches a client from the provider on each call. The static injectOssClient is
 * also used by OssUploaderFactory.get, so both paths assign the field the same way.
 */
package com.syrorio.raz.util.upload;

import com.alibaba.sdk.android.oss.OSSClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OssUploaderMembersInjector implements MembersInjector<OssUploader> {
    private final Provider<OSSClient> ossClientProvider;

    public OssUploaderMembersInjector(Provider<OSSClient> ossClientProvider) {
        this.ossClientProvider = ossClientProvider;
    }

    public static MembersInjector<OssUploader> create(Provider<OSSClient> ossClientProvider) {
        return new OssUploaderMembersInjector(ossClientProvider);
    }

    @Override
    public void injectMembers(OssUploader instance) {
        injectOssClient(instance, ossClientProvider.get());
    }

    /**
     * Injects field {@link OssUploader#ossClient ossClient}.
     */

    public static void injectOssClient(OssUploader instance, OSSClient ossClient) {
        // Plain field assignment, which works because this class shares OssUploader's package.
        instance.ossClient = ossClient;
    }
}
