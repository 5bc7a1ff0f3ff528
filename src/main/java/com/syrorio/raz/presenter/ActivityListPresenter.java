/*
 * Drives a paged event list: it loads pages from the event repository and sends results, empty
 * states and errors to the attached view. While attached, it also forwards the data of each
 * EventMessage posted on the RxBus to the view. Each subscription is added to the inherited
 * disposables container. attachView has to run before loadActivityPage, because the page handlers
 * read the inherited view field.
 */
package com.syrorio.raz.presenter;

import androidx.annotation.NonNull;

import com.syrorio.raz.data.EventRepository;
import com.syrorio.raz.view.EventListView;
import com.syrorio.raz.util.LogUtils;
import com.syrorio.raz.util.event.EventMessage;

import app.util.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

public class ActivityListPresenter extends BasePresenter<EventListView> {

    /**
     * Filled in by field injection after construction, so it is still null while the constructor
     * runs.
     */
    @Inject
    EventRepository repository;


    @Inject
    public ActivityListPresenter() {

    }

    @Override
    public void detachView() {
        super.detachView();
    }

    @Override
    public void attachView(@NonNull EventListView view) {
        super.attachView(view);
        // No observeOn is applied here, so showEvent runs on the thread the bus delivers on. The
        // lambda uses the view passed to this call rather than the field.
        disposables.add(RxBus.getInstance().toObservable(EventMessage.class)
                .subscribe(event -> view.showEvent(event.data)));

    }

    /**
     * isLoading marks a first or refreshed load. It shows the loading indicator, stops the refresh
     * on completion, and picks showEmpty over the toast when a page has no items.
     */
    public void loadActivityPage(int page, boolean isLoading) {
        if (isLoading) view.showLoading();
        disposables.add(repository
                .getEventPage(page)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(activityListEntityPageEntityResultEntity -> {
                    view.hideLoading();
                    if (isLoading) view.stopRefreshing();
                    // The result wraps a page entity whose data field holds the items. Zero items
                    // means the first page is empty, or that a later page found nothing more.
                    if (activityListEntityPageEntityResultEntity.data.data.size() == 0) {
                        if (isLoading) view.showEmpty();
                        else view.showToast("没有更多活动了");
                    } else {
                        view.showEvents(activityListEntityPageEntityResultEntity.data.data);
                    }
                }, e -> {
                    view.hideLoading();
                    if (isLoading) view.stopRefreshing();
                    view.showMessage(e.getMessage());
                    LogUtils.logWarning(e.getMessage());
                }));

    }
}
