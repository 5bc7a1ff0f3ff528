/*
 * Loading-capable callbacks for a delete outcome flag with its message, or for a message alone.
 */
package com.syrorio.raz.view;

/**
 * 删除接口
 */

public interface DeleteView extends LoadingView {

    void showDeleteResult(boolean delete, String msg);

    void showDeleteMessage(String msg);
}
