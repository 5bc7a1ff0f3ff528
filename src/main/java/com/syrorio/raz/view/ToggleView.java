/*
 * Loading-capable callbacks that report enable and disable outcomes, each with a message.
 */
package com.syrorio.raz.view;

public interface ToggleView extends LoadingView{

    void showEnableResult(boolean enable, String msg);

    void showDisableResult(boolean disable, String msg);

}
