/*
 * Adds a single empty-page callback to the BaseView callbacks.
 */
package com.syrorio.raz.view;

/**
 * 页面状态View接口
 */
public interface EmptyStateView extends BaseView {
    void showPageEmpty();
}
