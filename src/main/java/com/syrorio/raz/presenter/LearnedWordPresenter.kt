/*
 * Loads pages of learned words from the injected word service and turns each response into calls
 * on the attached view. attachView also relays CategoryItem events from the RxBus to that view.
 * Both subscriptions are stored in the inherited disposables, and every request callback uses
 * view, so a view must be attached first.
 */
package com.syrorio.raz.presenter

import app.util.RxBus
import com.syrorio.raz.data.WordService as WordServiceApi
import com.syrorio.raz.util.LogUtils
import com.syrorio.raz.util.event.CategoryItem
import com.syrorio.raz.view.CategoryCallback as LearnedWordView
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import raz.syrorio.razcommonlib.entity.base.LearnedWordPageEntity
import raz.syrorio.razcommonlib.entity.base.ResultEntity
import javax.inject.Inject

class LearnedWordPresenter @Inject constructor(): BasePresenter<LearnedWordView>() {
    @Inject
    lateinit var wordServiceApi : WordServiceApi

    override fun attachView(view: LearnedWordView) {
        super.attachView(view)
        // Kept in disposables alongside the request subscriptions.
        disposables.add(RxBus.getInstance()
                .toObservable(CategoryItem::class.java)
                .subscribe(EventConsumer(view)))
    }

    /**
     * When isShowLoading is true, the loading indicator is shown and later hidden; when false, a
     * refresh is in progress and is ended with stopRefreshing.
     */
    fun getLearnedWords(isShowLoading : Boolean ,type : Int,page : Int){
        wordServiceApi.getLearnedWordPage(type,page).subscribe(object :Observer<ResultEntity<LearnedWordPageEntity>>{
            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {
                disposables.add(d)
                if (isShowLoading){
                view.showLoading()
                }
            }

            override fun onNext(resultEntity: ResultEntity<LearnedWordPageEntity>) {
                if (isShowLoading) {
                    view.hideLoading()
                } else {
                    view.stopRefreshing()
                }
                val entity = resultEntity.data

                // A page counts as content only with a non-null accumulation and at least one
                // word; otherwise page 1 shows the empty state and a later page, say 3, reports
                // the end of the list.
                if (entity != null &&
                        entity.accumulation != null &&
                        entity.wordsList != null &&
                        entity.wordsList!!.isNotEmpty()
                        ) {
                    view.showWordPage(resultEntity.data!!,page,type)
                } else {
                    if (page == 1) {
                        view.showEmpty()
                    } else {
                        view.showRefreshEnd()
                    }
                }

            }

            override fun onError(e: Throwable) {
                // A failed first page shows the error view, while a failed later page keeps the
                // loaded items and only shows the message.
                if (page == 1) {
                    if (!isShowLoading) {
                        view.stopRefreshing()
                    }
                    view.showErrorView()
                } else {
                    view.stopRefreshing()
                    view.showMessage(e.message)
                }
                LogUtils.logWarning(e.message)
            }
        })
    }


}
