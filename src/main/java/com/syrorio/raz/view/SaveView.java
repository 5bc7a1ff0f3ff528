/*
 * BaseView callbacks plus one saved flag with its message.
 */
package com.syrorio.raz.view;

/**
 * 保存接口
 */

public interface SaveView extends BaseView {

    void showSaveResult(boolean saved, String msg);
}
