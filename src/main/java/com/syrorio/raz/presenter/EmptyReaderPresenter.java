/*
 * Presenter for an ErrorBaseView with no behavior of its own, only an injectable constructor.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.view.ErrorBaseView;

import javax.inject.Inject;

public class EmptyReaderPresenter extends BasePresenter<ErrorBaseView> {
    @Inject
    public EmptyReaderPresenter() {

    }


}
