package com.syrorio.raz.presenter;

import com.syrorio.raz.data.BookRepository;
import com.syrorio.raz.view.SharedListCallback;
import com.syrorio.raz.util.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

public class SharedFromTeacherPresenter extends BasePresenter<SharedListCallback> {
    @Inject
    BookRepository sharedRepository;

    @Inject
    public SharedFromTeacherPresenter() {
    }

    public void loadSharedContent(String str, String str2, String str3, String str4, boolean z) {
        if (this.view != null) {
            if (z)
                view.showLoading();
            this.disposables.add(this.sharedRepository.getSharedFromTeacher(str, str2, str3, str4).subscribeOn(AndroidSchedulers.mainThread()).subscribe(entity -> {
                if (view != null) {
                    view.showSharedBooks(entity.data);
                }
            }, th -> {
                if (view != null) {
                    LogUtils.logWarning(th.getMessage());
                }
            }));
        }
    }

    @Override
    public void detachView() {
        super.detachView();
    }
}
