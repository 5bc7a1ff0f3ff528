/*
 * Loads an activity's details and its award list through EventRepository and passes them to a
 * WakeEarsView.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.EventRepository;
import com.syrorio.raz.view.WakeEarsView;

import javax.inject.Inject;

public class WakeEarsPresenter extends BasePresenter<WakeEarsView> {

    @Inject
    EventRepository activityRepository;


    @Inject
    public WakeEarsPresenter() {
    }

    /**
     * 加载活动数据
     */
    public void loadWakeEars(int activityId) {
        // Loading is shown first and hidden in both outcomes. Null data shows a fixed error
        // message, and a failure shows the throwable's message.
        view.showLoading();
        disposables.add(activityRepository.getWakeEars(activityId)
                .subscribe(
                        RestResult -> {
                            view.hideLoading();
                            if (RestResult.data != null) {
                                view.showWakeEars(RestResult.data);
                            } else {
                                view.showError("\u83b7\u53d6\u6d3b\u52a8\u6570\u636e\u5931\u8d25");
                            }
                        },
                        throwable -> {
                            view.hideLoading();
                            view.showError(throwable.getMessage());
                        }));
    }


    /**
     * Awards are shown only when the list is non-null and has at least one entry; an empty list
     * leaves the view unchanged. Errors show the throwable's message.
     */
    public void loadWakeEarsList(int activityId) {
        disposables.add(activityRepository.getWakeEarsAwards(activityId)
                .subscribe(RestResult -> {
                    if (RestResult.data != null && RestResult.data.size() > 0) {
                        view.showAwards(RestResult.data);
                    }
                }, throwable -> view.showError(throwable.getMessage())));
    }

}
