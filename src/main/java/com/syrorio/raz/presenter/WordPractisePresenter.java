/*
 * Sends word-practice results to the server and reports the outcome to a RefreshCallback view.
 * uploadPractise serializes the answer list to JSON, submits it through BookRepository and
 * refreshes the view on success. addWrongWords collects the options not marked as the answer and
 * submits them through WordService. Both subscriptions join the inherited disposables, and both
 * turn any error other than a network error into a fixed failure message.
 */
package com.syrorio.raz.presenter;

import com.alibaba.fastjson.JSON;
import com.syrorio.raz.data.BookRepository;
import com.syrorio.raz.data.WordService;
import com.syrorio.raz.ui.bean.WordPractiseUpload;
import com.syrorio.raz.view.RefreshCallback;

import java.util.List;

import javax.inject.Inject;

import raz.syrorio.razcommonlib.entity.WordPractiseEntity;

public class WordPractisePresenter extends BasePresenter<RefreshCallback> {

    @Inject
    BookRepository repository;

    @Inject
    WordService userManager;

    @Inject
    WordPractisePresenter() {
    }

    public void uploadPractise(int categoryId, List<WordPractiseUpload> uploads, int score, String groupName) {
        view.showLoading();
        // fastjson turns the whole upload list into one JSON string, which is sent as a single
        // parameter.
        String practises = JSON.toJSONString(uploads);
        disposables.add(
                repository
                        .submitBookRecord(0, String.valueOf(categoryId), practises, 6, score,groupName)
                        .subscribe(result -> {
                                    view.hideLoading();
                                    view.refreshList();
                                }
                                , throwable -> {
                                    view.hideLoading();
                                    String message = throwable.getMessage();
                                    // A network-error message is shown unchanged. Any other
                                    // message, a null one included, is replaced with a fixed
                                    // message saying the word-practice upload failed.
                                    if("网络错误".equals(message)) {
                                        // 网络错误时直接提示原始信息
                                    } else {
                                        message ="上传词汇练习完成情况失败";
                                    }
                                    view.showMessage(message);
                                }));
    }



    public void addWrongWords(int categoryId, List<WordPractiseEntity.QuestionOption> optionGroup) {
        // Builds a comma-separated list of the titles of options whose isAnswer is false. For
        // example, options titled apple (the answer), pear and plum give pear,plum.
        StringBuilder sb = new StringBuilder();
        for (WordPractiseEntity.QuestionOption option : optionGroup) {
            if(!option.isAnswer) {
                // A comma goes only before the second and later titles, so there is no leading or
                // trailing separator.
                if(sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(option.title);
            }
        }
        // When every option is the answer, or the group is empty, no request is made.
        if(sb.length() > 0) {
            disposables.add(
                    userManager
                            .submitWordResult(categoryId, sb.toString())
                            .subscribe(result -> {
                                    }
                                    , throwable -> {
                                        String message = throwable.getMessage();
                                        // Same rule as the upload: a network error keeps its
                                        // message and anything else becomes a fixed
                                        // add-wrong-words failure message. A successful submit
                                        // shows nothing.
                                        if("网络错误".equals(message)) {
                                            // 网络错误时直接提示原始信息
                                        } else {
                                            message = "增加错词失败";
                                        }
                                        view.showMessage(message);
                                    }));
        }
    }
}
