/*
 * Loads the current book rank and paged rank lists from UserService for the attached view. It
 * drives loading, refresh, empty and no-more states according to isLoading and classType. Each
 * subscription goes into the inherited disposables, and errors are both shown and logged as
 * warnings.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.UserService;
import com.syrorio.raz.view.BookRankView;
import com.syrorio.raz.util.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

public class RankPresenter extends BasePresenter<BookRankView> {

    @Inject
    UserService repository;

    @Inject
    public RankPresenter() {

    }

    /**
     * On success it passes data to showCurrentRank without hiding the loading indicator. On
     * failure it hides the refresh indicator when isLoading is set, then reports and logs the
     * message.
     */
    public void loadRank(int id, int classId, boolean isLoading) {
        if (isLoading) view.showLoading();
        disposables.add(repository.getCurrentBookRank(id, classId).subscribe(bookRankEntityResultEntity -> {
            view.showCurrentRank(bookRankEntityResultEntity.data);
        }, e -> {
            if (isLoading) view.hideRefresh();
            view.showMessage(e.getMessage());
            LogUtils.logWarning(e.getMessage());
        }))
        ;
    }

    public void loadRankPage(int type, int classType, int classId, boolean isLoading) {
        if (isLoading) view.showLoading();
        disposables.add(repository
                .getRankList(type, classType, classId)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(rankActivityEntityResultEntity -> {
                    view.hideLoading();
                    // classType 1 always finishes the refresh, even when isLoading is false. Other
                    // class types finish it only when isLoading is set.
                    if (isLoading || classType==1) view.finishRefresh();
                    if (rankActivityEntityResultEntity.data.data.size() == 0) {
                        // With zero items, classType 1 shows the empty state. Any other class
                        // type, e.g. 2, shows the no-more marker and a toast.
                        if (classType==1) view.showEmpty();
                        else {
                            view.showNoMore();
                            view.showToast("没有更多排名了");
                        }
                    } else {
                        view.showRankEntities(rankActivityEntityResultEntity.data.data);
                    }
                }, e -> {
                    view.hideLoading();
                    if (isLoading) view.hideRefresh();
                    view.showMessage(e.getMessage());
                    LogUtils.logWarning(e.getMessage());
                }));

    }

    @Override
    public void detachView() {
        super.detachView();
    }

}
