/*
 * Loading-capable callbacks for recording start, pause, stop and playback states.
 */
package com.syrorio.raz.view;

public interface RecordControlView extends LoadingView {
    void showRecordStart();

    void showRecordPause();

    void showRecordStop();

    void showRecordPlay();

}
