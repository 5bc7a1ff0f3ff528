/*
 * Loads the category list for a term through BookRepository and pushes it to a CatV3View. A fixed
 * fallback message is shown when the list is null or empty, or when the request fails without any
 * text.
 */
package com.syrorio.raz.presenter;

import android.text.TextUtils;

import com.syrorio.raz.data.BookRepository;
import com.syrorio.raz.view.CatV3View;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

import raz.syrorio.razcommonlib.entity.CatEntityV3;
import raz.syrorio.razcommonlib.entity.base.ResultEntity;

public class CatListPresenter extends BasePresenter<CatV3View> {
    @Inject
    BookRepository catRepository;

    @Inject
    CatListPresenter() {
    }

    public void loadCatList(boolean isTeach, int termId) {
        // A full Observer is used so the disposable can be registered in onSubscribe, which lets
        // detachView cancel the request. attachView must have run first, since both disposables
        // and view are read here.
        catRepository.getCatV3List(isTeach, termId).subscribe(new Observer<ResultEntity<List<CatEntityV3>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(ResultEntity<List<CatEntityV3>> catEntityV3ResultEntity) {
                if (catEntityV3ResultEntity.data != null && catEntityV3ResultEntity.data.size() > 0) {
                    view.showCatV3(catEntityV3ResultEntity.data);
                } else {
                    view.showMessage("获取数据失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                String msg;
                // Prefers the exception's own text; a null or empty message falls back to the
                // fixed message.
                if (!TextUtils.isEmpty(e.getMessage())) {
                    msg = e.getMessage();
                } else {
                    msg = "获取数据失败";
                }
                view.showMessage(msg);
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
