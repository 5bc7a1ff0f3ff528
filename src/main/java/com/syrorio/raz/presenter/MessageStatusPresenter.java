/*
 * Checks a status code through BookRepository for a StatusView and, while attached, reacts to
 * PhoneBindEvent posts on RxBus.
 */
package com.syrorio.raz.presenter;

import androidx.annotation.NonNull;

import com.syrorio.raz.data.BookRepository;
import com.syrorio.raz.util.event.PhoneBindEvent;
import com.syrorio.raz.view.StatusView;

import app.util.RxBus;

import javax.inject.Inject;

public class MessageStatusPresenter extends BasePresenter<StatusView> {
  @Inject
  BookRepository repository;

  @Inject
  public MessageStatusPresenter() {
  }

  public void loadMessageStatus() {
    if (view == null) {
      return;
    }
    disposables.add(repository.checkStatus()
        .subscribe(
            entity -> {
              // A response with null data is dropped without any view call.
              if (entity.data != null) {
                view.showErrorCode(entity.data.status);
              }
            },
            err -> {
              view.showMessage(err.getMessage());
            }
        ));
  }

  @Override
  public void attachView(@NonNull StatusView view) {
    super.attachView(view);
    disposables.add(RxBus.getInstance().toObservable(PhoneBindEvent.class).subscribe(phoneBindEvent -> {
      // A null account, or one that is not switched, sets the loading state to the event's
      // accountChanged flag. Only a switched account shows the no-network state.
      if (phoneBindEvent.account == null || !phoneBindEvent.account.switched) {
        view.setLoading(phoneBindEvent.accountChanged);
      } else {
        view.showNoNetwork();
      }
    }));
  }

  @Override
  public void detachView() {
    super.detachView();
  }
}
