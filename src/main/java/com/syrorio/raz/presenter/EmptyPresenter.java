/*
 * Presenter for a ToastView that adds nothing to what BasePresenter provides.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.view.ToastView;

public class EmptyPresenter extends BasePresenter<ToastView> {


}
