/*
 * Loads the daily bean task list and claims task rewards through MedalApi for the attached view.
 * Every subscription is added to the inherited disposables. Loads switch the view between loading,
 * content, empty and error states, while the claim calls only report failures.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.MedalApi;
import com.syrorio.raz.view.TaskListCallback;
import com.syrorio.raz.util.LogUtils;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import raz.syrorio.razcommonlib.entity.BeanTaskListEntity;
import raz.syrorio.razcommonlib.entity.base.ResultEntity;

public class TaskListPresenter extends BasePresenter<TaskListCallback> {
    @Inject
    MedalApi repository;

    @Inject
    TaskListPresenter() {
    }

    /**
     * 加载每日任务
     */
    public void loadTaskList() {
        // The indicator is shown before subscribing. showContent or showError on completion
        // replaces it.
        view.showLoading();
        disposables.add(repository.getBeanTasks()
                .subscribe(new Consumer<ResultEntity<BeanTaskListEntity>>() {
                    @Override
                    public void accept(ResultEntity<BeanTaskListEntity> entity) throws Exception {
                        view.showContent();
                        // A null data field counts as no tasks and shows the empty state.
                        // showContent has already run in either case.
                        if (null != entity.data) {
                            view.showTaskList(entity.data);
                        } else {
                            view.showEmpty();
                        }
                    }
                }, throwable -> {
                    view.showError();
                    LogUtils.logWarning(throwable.getMessage());
                })
        );
    }

    /**
     * Calls claimAllRewards and ignores the result. Only failures are shown and logged, and the
     * task list is not reloaded here.
     */
    public void loadTaskDetail() {
        disposables.add(repository.claimAllRewards()
                .subscribe(new Consumer<ResultEntity>() {
                    @Override
                    public void accept(ResultEntity obj) throws Exception {

                    }
                }, throwable -> {
                    view.showMessage(throwable.getMessage());
                    LogUtils.logWarning(throwable.getMessage());
                })
        );
    }

    /**
     * Claims the reward for one taskId. Success leaves the view untouched, so any change to the
     * list has to come from a later loadTaskList.
     */
    public void loadTask(int taskId) {
        disposables.add(repository.claimReward(taskId)
                .subscribe(new Consumer<ResultEntity>() {
                    @Override
                    public void accept(ResultEntity obj) throws Exception {

                    }
                }, throwable -> {
                    view.showMessage(throwable.getMessage());
                    LogUtils.logWarning(throwable.getMessage());
                })
        );
    }
}
