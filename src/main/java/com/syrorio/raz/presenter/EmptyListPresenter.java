/*
 * Presenter for a SimpleBaseView that adds nothing to BasePresenter beyond an injectable
 * constructor.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.view.SimpleBaseView;

import javax.inject.Inject;

public class EmptyListPresenter extends BasePresenter<SimpleBaseView> {
    @Inject
    public EmptyListPresenter() {

    }
}
