/*
 * Holds one shared factory; each get returns a new MessagePresenter, which needs no injected
 * fields.
 */
package com.syrorio.raz.presenter;

import dagger.internal.Factory;

public final class MessagePresenterFactory implements Factory<MessagePresenter> {
  private static final MessagePresenterFactory INSTANCE = new MessagePresenterFactory();

  @Override
  public MessagePresenter get() {
    return new MessagePresenter();
  }

  public static MessagePresenterFactory getInstance() {
    return INSTANCE;
  }
}
