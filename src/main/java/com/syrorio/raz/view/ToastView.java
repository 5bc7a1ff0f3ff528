/*
 * BaseView under another name, with no callbacks of its own.
 */
package com.syrorio.raz.view;

public interface ToastView extends BaseView {
}
