/*
 * Loads a product and runs an Alipay purchase for a ProductView. requestPayOrder asks OrderApi for
 * a signed order string, and startPay hands it to PayTask on a new thread. The result map comes
 * back through payHandler, which reports success or failure to the view. Requests go through the
 * shared disposable set; the payment thread does not.
 */
package com.syrorio.raz.presenter;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.syrorio.raz.api.service.base.ThrowableResult;
import com.syrorio.raz.data.OrderApi;
import com.syrorio.raz.pay.alipay.PayResult;
import com.syrorio.raz.ui.activity.BaseActivity;
import com.syrorio.raz.view.ProductView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

import javax.inject.Inject;

import raz.syrorio.razcommonlib.entity.OrderAliEntity;
import raz.syrorio.razcommonlib.entity.base.ResultEntity;

public class PayPresenter extends BasePresenter<ProductView> {

    @Inject
    OrderApi repository;

    @Inject
    public PayPresenter() {
    }

    public void loadProduct(int priceId) {
        view.showLoading();
        disposables.add(repository.getProduct(priceId)
                .subscribe(
                        resultEntity -> {
                            view.hideLoading();
                            view.showProduct(resultEntity.data);
                        },
                        err -> {
                            // A failed fetch shows a fixed retry message and switches the view to
                            // its empty-product state.
                            view.hideLoading();
                            view.showMessage("获取数据失败，请重试");
                            view.showProductEmpty();
                        }));
    }

    /**
     * 支付宝支付业务
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        // The handler is built with the no-argument constructor, so it is bound to the Looper of
        // the thread that creates the presenter, and this method runs there. msg.obj must be the
        // Map posted by startPay.
        @Override
        public void handleMessage(Message msg) {
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            payResult.parse();
            // Any status other than "9000", including null, reports failure, and the status is
            // passed along.
            String resultInfo = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultInfo, "9000")) {
                view.showPurchaseResult(true, resultInfo);
            } else {
                view.showPurchaseResult(false, resultInfo);
            }
        }
    };

    private void startPay(String data) {
        // PayTask is built from the view, so the attached view must be a BaseActivity; otherwise
        // the cast throws ClassCastException on the payment thread.
        Runnable payRunnable = () -> {
            // 构造PayTask 对象
            PayTask alipay = new PayTask(((BaseActivity) view));
            // 调用支付接口，获取支付结果
            boolean isReturnMainThread = true;
            final Map<String, String> result = alipay.payV2(data, isReturnMainThread);
            Log.i("msp", result.toString());

            Message msg = new Message();
            msg.obj = result;
            payHandler.sendMessage(msg);
        };
        // A separate thread keeps payV2 off the calling thread. The thread is not tracked by
        // disposables, so detachView does not stop it.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    public void requestPayOrder(int priceId) {
        repository.getAliOrder(priceId)
                .subscribe(new Observer<ResultEntity<OrderAliEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ResultEntity<OrderAliEntity> aliOrderEntityResultEntity) {
                        // Payment starts only for a non-empty signed_data; an empty one ends the
                        // flow with no view call.
                        if (!TextUtils.isEmpty(aliOrderEntityResultEntity.data.signed_data)) {
                            startPay(aliOrderEntityResultEntity.data.signed_data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // ThrowableResult errors go to the purchase-error display, and every other
                        // failure becomes a general message.
                        if (e instanceof ThrowableResult) {
                            view.showPurchaseError(e.getMessage());
                        } else {
                            view.showMessage(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
