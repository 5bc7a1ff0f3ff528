/*
 * Loads a student's rank summary and pages of the full rank list from UserService for a RankView.
 * Both methods return early when no view is attached, show a loader only when asked, and register
 * their request so detachView cancels it. Errors are toasted and logged.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.UserService;
import com.syrorio.raz.util.LogUtils;
import com.syrorio.raz.view.RankView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

public class RankListPresenter extends BasePresenter<RankView> {

    @Inject
    UserService rankRepository;

    @Inject
    public RankListPresenter() {
    }

    public void loadRankList(int studentId, int scope, int timePeriod, boolean showLoader) {
        if (view == null) {
            return;
        }
        if (showLoader) {
            view.showLoading();
        }
        // On failure, the error state appears only when showLoader was set, so a request made
        // without the loader just toasts and leaves the screen as it is.
        disposables.add(
                rankRepository.getRankMain(studentId, scope, timePeriod)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                resultEntity -> {
                                    view.showRankMain(resultEntity.data);
                                },
                                err -> {
                                    view.showToast(err.getMessage());
                                    if (showLoader) {
                                        view.showError();
                                    }
                                    LogUtils.logWarning(err.getMessage());
                                }
                        )
        );

    }

    public void loadMoreRanks(int scope, int timePeriod, int currentPage, int pageSize, boolean showLoader) {
        if (view == null) {
            return;
        }
        if (showLoader) {
            view.showLoading();
        }
        // The repository takes pageSize before currentPage, the reverse of this method's parameter
        // order.
        disposables.add(
                rankRepository.getRankMainList(scope, timePeriod, pageSize, currentPage)
                        .subscribeOn(
                                AndroidSchedulers.mainThread()).
                        subscribe(
                                resultEntity -> {
                                    view.stopRefreshing();
                                    // Content is restored for a visible load or for page 1, so
                                    // reloading page 1 always leaves an earlier empty or error
                                    // state before the rows are checked.
                                    if (showLoader || (currentPage == 1)) {
                                        view.showContent();
                                    }
                                    // An empty page is handled by position. Page 1 with no rows
                                    // shows the empty state, while page 3 with no rows shows the
                                    // no-more state plus a toast.
                                    if (resultEntity.data.data.size() == 0) {
                                        if (currentPage == 1) {
                                            view.showEmpty();
                                        } else {
                                            view.showNoMore();
                                            view.showToast("没有更多排名了");
                                        }
                                    } else {
                                        view.showRankList(resultEntity.data.data);
                                    }
                                },
                                err -> {
                                    view.stopRefreshing();
                                    // Only a failed first page switches to the error state; later
                                    // pages just toast.
                                    if (currentPage == 1) {
                                        view.showError();
                                    }
                                    view.showToast(err.getMessage());
                                    LogUtils.logWarning(err.getMessage());
                                }
                        )
        );

    }

    @Override
    public void detachView() {
        super.detachView();
    }
}
