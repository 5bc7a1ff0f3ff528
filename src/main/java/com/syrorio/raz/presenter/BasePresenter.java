/*
 * Base for the presenters here: it holds the attached view and a CompositeDisposable created on
 * each attach. Subclasses must call attachView before loading anything, and detachView cancels
 * every subscription they registered.
 */
package com.syrorio.raz.presenter;

import androidx.annotation.NonNull;

import com.syrorio.raz.view.BaseView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BasePresenter<T extends BaseView> {
  protected T view;

  protected CompositeDisposable disposables;

  public void attachView(@NonNull T view) {
    this.view = view;
    // A new set is made on each attach because the one disposed by the previous detach would
    // dispose anything added to it at once.
    disposables = new CompositeDisposable();
  }

  public void addDisposable(Disposable disposable) {
    disposables.add(disposable);
  }

  public void detachView() {
    if (disposables != null && !disposables.isDisposed()) {
      disposables.clear();
      disposables.dispose();
    }

    this.view = null;
  }
}
