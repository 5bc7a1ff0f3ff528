/*
 * Dagger factory for PresenterStub with no dependencies: one shared factory instance is exposed
 * through getInstance, while each get call still builds a new PresenterStub.
 */
package com.syrorio.raz.presenter;

import dagger.internal.Factory;

public final class PresenterStubFactory implements Factory<PresenterStub> {
    private static final PresenterStubFactory INSTANCE = new PresenterStubFactory();

    public static PresenterStubFactory getInstance() {
        return INSTANCE;
    }

    public static PresenterStub newInstance() {
        return new PresenterStub();
    }

    @Override
    public PresenterStub get() {
        return newInstance();
    }
}
