/*
 * Uploads an image (type 0) or a recording (any other type) to a fixed OSS bucket through an
 * injected OSSClient. upload may compress a large image and then calls putObject, which builds the
 * object key and starts an asynchronous put whose result goes to the caller's completion callback.
 * The ossClient field is filled by OssUploaderMembersInjector after construction, so it must be
 * set before upload is called. addSubdomain builds a URL for a stored object.
 */
package com.syrorio.raz.util.upload;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.syrorio.raz.RazApplication;
import com.syrorio.raz.util.DateUtils;
import com.syrorio.raz.util.SignUtils;
import com.syrorio.raz.util.DisplayUtils;
import com.syrorio.raz.util.ImageUtils;

import java.io.File;

import javax.inject.Inject;

public class OssUploader {

    @Inject
    OSSClient ossClient;

    @Inject
    OssUploader() {

    }


    public void upload(int type,String path, @Nullable OSSProgressCallback<PutObjectRequest> callback,
                       @NonNull OSSCompletedCallback<PutObjectRequest, PutObjectResult> completedCallback) {
        // A null path returns without calling either callback.
        if(path == null)
            return;
        // 如果是图片并且大于1M就进行压缩
        if(type==0){
            File uploadFile = new File(path);
            long size = uploadFile.length();
            // The threshold is 1,048,576 bytes: a file of exactly that size is compressed and one
            // byte less is not. File.length gives 0 for a missing file, so a missing file skips
            // compression.
            if(size >= 1024 * 1024){
                // The path returned by compressImageFile, rather than the original, is the one
                // uploaded.
                path = ImageUtils.compressImageFile(path, 768, 768);
            }
            putObject(RazApplication.getInstance(), type,path, callback, completedCallback);
        }else{     // 录音文件
             putObject(RazApplication.getInstance(), type,path, callback, completedCallback);
        }

    }

    private void putObject(Context context, int type,String path, @Nullable OSSProgressCallback<PutObjectRequest> callback,
                           @NonNull OSSCompletedCallback<PutObjectRequest, PutObjectResult> completedCallback) {
        String ossobject = "";
        // The key prefix follows the type: image keys always end in .png, and record keys keep the
        // source file's extension.
        if (type == 0) {
            ossobject = buildImageKey(context);
        } else {
            ossobject = buildRecordKey(context, path);
        }
        PutObjectRequest putObjectRequest = new PutObjectRequest("example-bucket", ossobject,
                path);
        // The progress callback is optional; without it the request reports only completion.
        if (callback != null) {
            putObjectRequest.setProgressCallback(callback);
        }
        // Returns at once; success or failure arrives later through completedCallback.
        ossClient.asyncPutObject(putObjectRequest, completedCallback);
    }

    /**
     * Builds "image/" plus today's date in yyyy-MM-dd, "/" and then the signed name plus ".png".
     * The name is signed from the Android id plus the current millis, so two uploads from one
     * device in the same millisecond get the same key.
     */
    private String buildImageKey(Context context) {
        StringBuilder builder = new StringBuilder();
        builder.append("image");
        builder.append("/");
        builder.append(DateUtils.formatNow("yyyy-MM-dd"));
        builder.append(File.separator);
        String androidId = DisplayUtils.getAndroidId(context);
        long currentMillis = System.currentTimeMillis();
        String fileName = SignUtils.sign(androidId + currentMillis);
        fileName += ".png";
        builder.append(fileName);
        return builder.toString();
    }

    private String buildRecordKey(Context context, String recordPath) {
        StringBuilder builder = new StringBuilder();
        builder.append("record");
        builder.append("/");
        builder.append(DateUtils.formatNow("yyyy-MM-dd"));
        builder.append(File.separator);
        String androidId = DisplayUtils.getAndroidId(context);
        long currentMillis = System.currentTimeMillis();
        String fileName = SignUtils.sign(androidId + currentMillis);
        // The suffix runs from the last dot, dot included: "voice.aac" gives ".aac". A path with
        // no dot gives lastIndexOf -1, and substring then throws.
        String suffix = recordPath.substring(recordPath.lastIndexOf("."), recordPath.length());
        fileName += suffix;
        builder.append(fileName);
        return builder.toString();
    }
    public String addSubdomain(String domain, String subdomain, String ossPath) {
        // 创建一个StringBuilder，添加基础路径
        StringBuilder sb = new StringBuilder(domain);
        sb.append(File.separator);
        sb.append(ossPath);
        // 在URL中添加子域名
        subdomain = subdomain + ".";
        if (domain.startsWith("https://")) {
            sb.insert(8, subdomain);
        } else {
            sb.insert(7, subdomain);
        }
        return sb.toString();
    }
}
