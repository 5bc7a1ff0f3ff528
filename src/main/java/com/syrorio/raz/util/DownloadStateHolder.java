/*
 * Keeps the flag of the latest download event and maps it to one of three StateListener callbacks;
 * until the first event arrives the flag is NORMAL.
 */
package com.syrorio.raz.util;

import zlc.season.rxdownload2.entity.DownloadEvent;
import zlc.season.rxdownload2.entity.DownloadFlag;

/**
 * 记住下载任务的最新状态，点击时按状态分派：
 * 未开始、暂停、失败时继续下载（onDone），等待或下载中时暂停（onFailed），已完成时 onPaused
 */
public class DownloadStateHolder {

    private int flag = DownloadFlag.NORMAL;

    public void onStatusChanged(DownloadEvent event) {
        flag = event.getFlag();
    }

    public void applyListener(StateListener listener) {
        // Every flag other than WAITING, STARTED and COMPLETED, including the initial NORMAL,
        // falls through to onDone.
        switch (flag) {
            case DownloadFlag.WAITING:
            case DownloadFlag.STARTED:
                listener.onFailed();
                break;
            case DownloadFlag.COMPLETED:
                listener.onPaused();
                break;
            default:
                listener.onDone();
                break;
        }
    }

    public interface StateListener {
        void onDone();

        void onPaused();

        void onFailed();
    }
}
