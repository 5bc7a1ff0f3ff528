/*
 * Runs after the storage permission request made by checkPermissionAndDownload and decides, from
 * the network type, whether to start the download it was built for. Wi-Fi starts it at once. On 4G
 * it starts at once only when allowMobile is set; otherwise a confirm dialog with
 * ConfirmDownloadCallback starts it on confirm. An empty or any other network type shows the
 * network error toast. The package-private fields hold the download arguments that
 * ConfirmDownloadCallback reads later.
 */
package com.syrorio.raz.util.download;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.listener.multi.BaseMultiplePermissionsListener;
import com.syrorio.raz.R;
import com.syrorio.raz.RazApplication;
import com.syrorio.raz.customview.dialog.DialogFactory;
import com.syrorio.raz.util.NetErrorToast;
import com.syrorio.raz.util.NetworkUtils;
import com.syrorio.raz.util.permission.PermissionHelper;


class NetworkCheckListener extends BaseMultiplePermissionsListener {

    final DownloadLauncher launcher;
    final Context context;
    final CacheManager cacheManager;
    final String url;
    final String fileName;
    final String dirPath;
    /**
     * Comes from the isDownloadMp3 flag passed through DownloadLauncher; true skips the 4G dialog.
     */
    final boolean allowMobile;

    NetworkCheckListener(DownloadLauncher launcher, Context context, CacheManager cacheManager, String url, String fileName, String dirPath, boolean allowMobile) {
        this.launcher = launcher;
        this.context = context;
        this.cacheManager = cacheManager;
        this.url = url;
        this.fileName = fileName;
        this.dirPath = dirPath;
        this.allowMobile = allowMobile;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.areAllPermissionsGranted()) {
            //判断网络
            String netType = NetworkUtils.getNetworkType(context);
            // An empty network type is handled like no network: toast, and nothing is started.
            if (TextUtils.isEmpty(netType)) {
                NetErrorToast.showNetErrorToast();
                return;
            }
            //wifi直接下载
            if (netType.equals(NetworkUtils.NETWORK_WIFI)) {
                //wifi
                launcher.startDownload(cacheManager, url, fileName, dirPath);

            }//4G提示
            else if (netType.equals(NetworkUtils.NETWORK_4G)) {
                if (!allowMobile) {
                    DialogFactory.createOkCancelDialog(context, "",
                            context.getString(R.string.net4g_remind1),
                            context.getString(R.string.go_on), context.getString(R.string.dialog_word_cancle),
                            false, new ConfirmDownloadCallback(NetworkCheckListener.this)).show();
                } else {
                    launcher.startDownload(cacheManager, url, fileName, dirPath);
                }
            } else {
                NetErrorToast.showNetErrorToast();
            }
        } else {
            // Refused permission: the tip is shown on the current activity if one exists, and
            // nothing is downloaded.
            Activity activity = RazApplication.getInstance().currentActivity;
            if (activity != null) {
                PermissionHelper.showPermissionTip(activity, "下载需要存储权限");
            }
        }
    }
}
