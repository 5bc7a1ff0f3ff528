/*
 * Loads the questions for a word card and submits answers through BookRepository, reporting to the
 * attached view. A flag prevents a second submission from starting while one is still in progress.
 * Both calls add their subscriptions to the inherited disposables and send failures to
 * showMessage.
 */
package com.syrorio.raz.presenter;

import androidx.annotation.NonNull;
import android.text.TextUtils;

import com.syrorio.raz.data.BookRepository;
import com.syrorio.raz.view.QuestionView;
import com.syrorio.raz.util.LogUtils;

import javax.inject.Inject;

public class QuestionPresenter extends BasePresenter<QuestionView> {

    @Inject
    BookRepository repository;
    /**
     * True while a submit is in flight. Both the success and error handlers clear it, so the next
     * commit can run once the previous one ends.
     */
    private boolean committing = false;

    @Inject
    public QuestionPresenter() {
    }

    @Override
    public void attachView(@NonNull QuestionView view) {
        super.attachView(view);
    }

    public void commitAnswers(String qidlist, String error) {
        if (committing) {
            return;
        }
        // A null or empty error string skips the submit entirely, and the flag stays unset.
        if (TextUtils.isEmpty(error)) {
            return;
        }
        LogUtils.logDebug("-----commitBookQuestions1---"+error);
        committing = true;
        disposables.add(repository.submitPageDetail(qidlist,error)
                .subscribe(obj -> {
                    view.showEmptyQuestions();
                    committing = false;
                }, e -> {
                    view.showMessage(e.getMessage());
                    committing = false;
                }));
    }

    public void loadErrorTypes(String wordCardId) {
        disposables.add(repository.getQuestions(wordCardId).subscribe(pageWorkQuestionEntityResultEntity -> {
            // A null data list shows the server's message as a toast. Otherwise the questions are
            // shown together with the word card id they belong to.
            if (pageWorkQuestionEntityResultEntity.data != null) {
                LogUtils.logDebug("-----showErrorTypes--"+pageWorkQuestionEntityResultEntity.data.size());
                view.showQuestions(pageWorkQuestionEntityResultEntity.data, wordCardId);
            } else {
                view.showToast(pageWorkQuestionEntityResultEntity.message);
            }
        }, e -> {
            LogUtils.logDebug("-----showErrorTypes--throwable--"+e.getMessage());
            view.showMessage(e.getMessage());
        }));
    }
}
