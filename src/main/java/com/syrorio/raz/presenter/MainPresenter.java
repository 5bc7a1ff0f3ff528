/*
 * Acts as the app-wide event hub for a DialogView. attachView subscribes to four RxBus event types
 * and sends each one to the view or to a student refresh. An AccountChangedEvent triggers
 * onStudentRefresh, which saves the fetched student through SessionManager, records the username
 * as the user id and posts a PhoneBindEvent, the event ListPresenter2 listens for. Server errors
 * dismiss the dialog, MessageBuilder events open a sheet and FatigueEvent events are shown as
 * messages.
 */
package com.syrorio.raz.presenter;

import androidx.annotation.NonNull;

import com.syrorio.raz.data.LocalStore;
import com.syrorio.raz.data.UserService;
import com.syrorio.raz.view.DialogView;
import com.syrorio.raz.util.LogUtils;
import com.syrorio.raz.util.SessionManager;
import com.syrorio.raz.util.UserPrefs;
import com.syrorio.raz.util.event.AccountChangedEvent;
import com.syrorio.raz.util.event.FatigueEvent;
import com.syrorio.raz.util.event.MessageBuilder;
import com.syrorio.raz.util.event.PhoneBindEvent;

import app.util.RxBus;
import com.syrorio.raz.util.event.ServerErrorEvent;

import javax.inject.Inject;

public class MainPresenter extends BasePresenter<DialogView> {
    @Inject
    UserService userRepository;

    @Inject
    LocalStore sessionRepository;
    @Inject
    UserPrefs settingsRepository;

    @Inject
    public MainPresenter() {
    }

    // Reloads the student info after an account change and stores it locally.
    public void onStudentRefresh(AccountChangedEvent accountChangedEvent) {
        this.disposables.add(this.userRepository.getStudentInfo().subscribe(entity -> {
            // A null response or null data is skipped without notice. No PhoneBindEvent is posted
            // and nothing is stored. Errors are only logged.
            if (entity != null && entity.data != null) {
                SessionManager.bindStudent(entity.data, MainPresenter.this.sessionRepository);
                MainPresenter.this.settingsRepository.setUserId(entity.data.username);
                RxBus.getInstance().post(new PhoneBindEvent().from(accountChangedEvent));
            }
        }, th -> LogUtils.logWarning(th.getMessage())));
    }

    @Override
    public void attachView(@NonNull DialogView dialogView) {
        super.attachView(dialogView);
        this.disposables.add(RxBus.getInstance().toObservable(AccountChangedEvent.class).subscribe(this::onStudentRefresh));
        this.disposables.add(RxBus.getInstance().toObservable(ServerErrorEvent.class).subscribe(serverErrorEvent -> dialogView.dismissDialog()));
        this.disposables.add(RxBus.getInstance().toObservable(MessageBuilder.class).subscribe(dialogView::showSheet));
        this.disposables.add(RxBus.getInstance().toObservable(FatigueEvent.class).subscribe(dialogView::showMessage));
    }

    @Override
    public void detachView() {
        super.detachView();
    }
}
