/*
 * Loads pages of evaluations from a BookRepository and moves a TaskEvaluationView between its
 * loading, content, empty, no-more and error states. loadEvaluationPage does nothing while no view
 * is attached. Its subscription is tracked in the shared disposables container. The attachView and
 * detachView overrides only pass through to the base class.
 */
package com.syrorio.raz.presenter;

import androidx.annotation.NonNull;

import com.syrorio.raz.data.BookRepository;
import com.syrorio.raz.view.TaskEvaluationView;

import javax.inject.Inject;

public class EvaluationPresenter extends BasePresenter<TaskEvaluationView> {

    @Inject
    BookRepository evaluationRepository;


    @Inject
    public EvaluationPresenter() {

    }

    /**
     * Page 1 is the first page. An empty first page shows the empty screen and a failed first page
     * shows the error screen. On later pages an empty result means the end of the list, and a
     * failure is shown as a short message. isPull only decides whether the loader is shown first.
     */
    public void loadEvaluationPage(int page, boolean isPull){
        if(view == null) return;
        if(isPull)
            view.showLoading();
        disposables.add(evaluationRepository.getEvaluationPage(page)
                .subscribe(it->{
                    if(it.data != null){
                        view.hideLoading();
                        if(it.data.data != null && it.data.data.size() > 0){
                            view.showContent();
                            view.showEvaluations(it.data.data, it.data.per_page);
                            return;
                        }
                        if(page == 1){
                            view.showEmpty();
                        }else{
                            view.showNoMore();
                        }
                    }
                },
                throwable -> {
                    view.hideLoading();
                    if(page == 1){
                        view.showError();
                    }else{
                        view.showMessage(throwable.getMessage());
                    }
                })
        );
    }


    @Override
    public void attachView(@NonNull TaskEvaluationView taskEvaluationView) {
        super.attachView(taskEvaluationView);
    }

    @Override
    public void detachView() {
        super.detachView();
    }
}
