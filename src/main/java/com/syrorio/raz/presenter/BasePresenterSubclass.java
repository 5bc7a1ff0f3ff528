/*
 * Concrete, raw-typed BasePresenter subclass whose only member is an empty no-argument
 * constructor.
 */
package com.syrorio.raz.presenter;

public class BasePresenterSubclass extends BasePresenter {


    public BasePresenterSubclass() {
    }

}
