/*
 * Makes two requests to UserService for a phone number. loadNotes fetches the klass list and
 * passes it to the view, and submitNote requests a code and reports success or the server's
 * message. Both show loading first and re-check view in each callback, because the view may be
 * detached while a request is running.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.UserService;
import com.syrorio.raz.view.KlassView;
import com.syrorio.raz.util.LogUtils;

import javax.inject.Inject;

public class NotePresenter extends BasePresenter<KlassView> {

    @Inject
    UserService userRepo;

    @Inject
    public NotePresenter() {
    }

    public void loadNotes(String phone) {
        if (view == null) {
            return;
        }

        view.showLoading();
        disposables.add(userRepo.getKlassList(phone).subscribe(resultEntity -> {
            if(view == null) {
                return;
            }
            view.hideLoading();
            // The data goes to the view unchanged, so a null or empty list is left for the view to
            // handle.
            view.showKlasses(resultEntity.data);
        }, throwable -> {
            if(view == null) {
                return;
            }
            view.hideLoading();
            view.showMessage(throwable.getMessage());
            LogUtils.logWarning(throwable.getMessage());
        }));
    }

    public void submitNote(String phone) {
        if (view == null) {
            return;
        }
        view.showLoading();
        disposables.add(userRepo.sendCode(phone)
                .subscribe(resultEntity -> {
                    if(view == null) {
                        return;
                    }
                    view.hideLoading();
                    // Success depends on a response code of 0 in the body, not on the request
                    // completing; any other code passes the server message on.
                    if (resultEntity.code == 0) {
                        view.showKlassResult(true, null);
                    } else {
                        view.showKlassResult(false, resultEntity.message);
                    }
                }, throwable -> {
                    if(view == null) {
                        return;
                    }
                    view.hideLoading();
                    // A request failure uses the same result callback with false and the exception
                    // message, so the view handles both kinds of failure in one place.
                    view.showKlassResult(false, throwable.getMessage());
                    LogUtils.logWarning(throwable.getMessage());
                }));
    }

}
