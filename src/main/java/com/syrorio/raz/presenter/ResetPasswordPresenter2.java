/*
 * resetPassword asks WordService to delete the word with the given id. On success it hides loading
 * and posts ReloadEvent(1) on RxBus so subscribers to that event can refresh; on failure it hides
 * loading and shows the error message.
 */
package com.syrorio.raz.presenter;

import app.util.RxBus;

import com.syrorio.raz.data.WordService;
import com.syrorio.raz.view.LoadingOnlyView;
import com.syrorio.raz.util.event.ReloadEvent;

import javax.inject.Inject;

public class ResetPasswordPresenter2 extends BasePresenter<LoadingOnlyView> {

    @Inject WordService userRepository;

    /**
     * 依赖注入的构造器
     */
    @Inject
    ResetPasswordPresenter2() {
    }

    public void resetPassword(String wordId){
        view.showLoading();
        this.disposables.add(userRepository.deleteWord(wordId).subscribe(entity -> {
            view.hideLoading();
            // 通知更新数据
            RxBus.getInstance().post(new ReloadEvent(1));
        },throwable -> {
            view.hideLoading();
            view.showMessage(throwable.getMessage());
        }));
    }
}
