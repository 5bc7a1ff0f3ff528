/*
 * Presenter bound to EmptyBaseView with no logic beyond its injectable constructor.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.view.EmptyBaseView;

import javax.inject.Inject;

public class PresenterStub extends BasePresenter<EmptyBaseView> {

    @Inject
    public PresenterStub() {

    }
}
