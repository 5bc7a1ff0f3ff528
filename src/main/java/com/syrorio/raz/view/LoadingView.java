package com.syrorio.raz.view;

/**
 * Many view contracts extend this to add a show/hide loading pair on top of BaseView.
 */
public interface LoadingView extends BaseView {
    /**
     * 显示 Loading 进度条
     */
    void showLoading();

    /**
     * 隐藏 Loading 进度条
     */
    void hideLoading();
}
