/*
 * Presenter for the course screen. It loads level and subject lists, pages books by category id
 * and clears the levels whenever a PhoneBindEvent appears on the RxBus. Every repository call and
 * the bus subscription go into the inherited disposables container. Most callbacks re-check view
 * before using it, but loadCourses and the bus handler do not, so those need an attached view.
 */
package com.syrorio.raz.presenter;

import androidx.annotation.NonNull;

import com.syrorio.raz.api.service.base.ThrowableResult;
import com.syrorio.raz.data.BookRepository;
import com.syrorio.raz.data.EventRepository;
import com.syrorio.raz.data.LocalStore;
import com.syrorio.raz.data.UserService;
import com.syrorio.raz.view.LevelView;
import com.syrorio.raz.util.LogUtils;
import com.syrorio.raz.util.SessionManager;
import com.syrorio.raz.util.UserPrefs;
import com.syrorio.raz.util.event.PhoneBindEvent;

import app.util.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

public class CoursePresenter extends BasePresenter<LevelView> {

    @Inject
    BookRepository courseRepo;
    @Inject
    UserService userRepo;
    @Inject
    EventRepository loginRepo;
    @Inject
    UserPrefs prefRepo;
    @Inject
    LocalStore networkRepo;
    @Inject
    SessionManager accountRepo;

    @Inject
    public CoursePresenter() {
    }

    public void loadCourses() {
        // Success hands the level data to the view unchanged, even when it is null or empty.
        disposables.add(courseRepo.getLevelList().subscribe(resultEntity -> {
            view.showLevels(resultEntity.data);
        }, throwable -> {
            view.showLevels(null);
            // The error is read as a ThrowableResult to get the message text shown in the toast.
            ThrowableResult error = (ThrowableResult) throwable;
            view.showToast(error.getMsg());
        }));
    }

    public void refresh() {
        if(view == null) {
            return;
        }
        // 查主题
        disposables.add(
                courseRepo
                        .getSubjectList()
                        .subscribe(resultEntity -> {
                            if(view == null) {
                                return;
                            }
                            // A missing or empty subject list leaves the view untouched instead of
                            // clearing it.
                            if (resultEntity.data != null && resultEntity.data.size() > 0) {
                                view.showSubjects(resultEntity.data);
                            }
                        }, throwable -> {
                            if(view == null) {
                                return;
                            }
                            // On failure the subjects are cleared with null, the error state is
                            // shown and the message is both toasted and logged.
                            view.showSubjects(null);
                            view.showError();
                            view.showToast(throwable.getMessage());
                            LogUtils.logWarning(throwable.getMessage());
                        }));
    }

    @Override
    public void attachView(@NonNull LevelView view) {
        super.attachView(view);
        // The handler uses the view passed to this method, not the field, so it keeps calling that
        // instance for as long as the subscription lives.
        disposables.add(RxBus.getInstance()
                .toObservable(PhoneBindEvent.class)
                .subscribe(bookSelectEvent -> {
                    view.showEmptyLevels();
                }));
    }

    public void loadPage(String cid, int page, int pageSize, boolean clear) {
        if (view == null) {
            return;
        }
        if(clear) {
            view.showLoading();
        }
        disposables.add(courseRepo.getBookPageByCid(cid, page, pageSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listResultEntity -> {
                    if(view == null) {
                        return;
                    }
                    view.hideLoading();
                    // Only data is null-checked; data.data is read directly, so the repository
                    // must supply a non-null inner list whenever data is present.
                    if (listResultEntity.data != null && listResultEntity.data.data.size() > 0) {
                        view.showContent();
                        view.showBooks(listResultEntity.data.data);
                    } else {
                        // clear marks a fresh first load: with clear true an empty result shows
                        // the empty state, and with clear false (say page 3) it shows no-more.
                        if(clear) {
                            view.showEmpty();
                        } else {
                            view.showNoMore();
                        }
                    }
                }, e -> {
                    if(view == null) {
                        return;
                    }
                    // A failure shows the error state and the message and logs it.
                    view.showError();
                    view.showMessage(e.getMessage());
                    LogUtils.logWarning(e.getMessage());
                }));
    }

    @Override
    public void detachView() {
        super.detachView();
    }
}
