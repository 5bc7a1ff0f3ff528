/*
 * Submits a finished reading session. It packs the time spent, the finish flag and the position
 * into a ReadCNCommitBean, serialises it to JSON with fastjson and sends it to BookRepository with
 * the book id, a recording file path and a star rating. On success the view is made visible; on
 * failure the message is only logged.
 */
package com.syrorio.raz.presenter;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.syrorio.raz.data.BookRepository;
import com.syrorio.raz.view.VisibilityCallback;
import com.syrorio.raz.util.LogUtils;

import javax.inject.Inject;

import raz.syrorio.razcommonlib.entity.ReadCNCommitBean;

public class CommitPresenter extends BasePresenter<VisibilityCallback> {

    @Inject
    BookRepository courseRepo;

    @Inject
    public CommitPresenter() {
    }

    @Override
    public void attachView(@NonNull VisibilityCallback view) {
        super.attachView(view);
    }

    public void commitReading(int look_finish, int book_id, int look_index, long createTime, String tempFilePath, int star) {
        if (view == null) {
            return;
        }
        view.showLoading();
        ReadCNCommitBean bean = new ReadCNCommitBean();
        // createTime must be in epoch seconds, because the current millisecond time is divided by
        // 1000 before the subtraction; for example, 5,000,000 ms now and a createTime of 4,900
        // give 100 seconds.
        bean.look_duration = (System.currentTimeMillis() / 1000) - createTime;
        bean.look_finish = look_finish;
        bean.look_index = look_index;
        String type_ext = JSON.toJSONString(bean);
        // 提交数据到服务器
        disposables.add(courseRepo.submitBookData(book_id, 1, type_ext, tempFilePath, star)
                .subscribe(resultEntity -> {
                    if(view == null) {
                        return;
                    }
                    view.hideLoading();
                    view.setVisible(true);
                }, e -> {
                    // The warning is logged before the view check, so it is recorded even after
                    // detach, and setVisible is never reached on failure.
                    LogUtils.logWarning(e.getMessage());
                    if (view != null) {
                        view.hideLoading();
                    }
                }));
    }

    @Override
    public void detachView() {
        super.detachView();
    }

}
