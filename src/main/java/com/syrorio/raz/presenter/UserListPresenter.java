/*
 * Loads the subject list from a UserService into a SubjectListView, showing the loader first. A
 * null or empty list shows the empty state, and any other list shows the content. An error hides
 * the loader, shows the error state and logs the message. A view must be attached before calling.
 */
package com.syrorio.raz.presenter;

import com.syrorio.raz.data.UserService;
import com.syrorio.raz.view.SubjectListView;
import com.syrorio.raz.util.LogUtils;

import javax.inject.Inject;

public class UserListPresenter extends BasePresenter<SubjectListView> {
    @Inject
    UserService userRepository;

    @Inject
    public UserListPresenter() {
    }

    public void loadUserList() {
        this.view.showLoading();
        this.disposables.add(this.userRepository.getSubjectList().subscribe(entity -> {
            view.hideLoading();
            if (entity.data == null || entity.data.size() <= 0) {
                view.showEmpty();
                return;
            }
            view.showContent();
            view.showSubjectList(entity.data);
        }, th -> {
            view.hideLoading();
            view.showError();
            LogUtils.logWarning(th.getMessage());
        }));
    }

    @Override
    public void detachView() {
        super.detachView();
    }
}
