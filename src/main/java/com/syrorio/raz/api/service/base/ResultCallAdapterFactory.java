/*
 * Retrofit call adapter that turns a Call into an Observable. The Observable runs the request
 * synchronously when subscribed and emits the body once, or reports one ThrowableResult. That
 * error carries the HTTP code for non-2xx responses or an empty body, the server's code and
 * message when a ResultEntity code is not 0, or NETWORK_ERROR for I/O and runtime failures.
 * Disposing the subscription cancels the underlying call.
 */
package com.syrorio.raz.api.service.base;

import io.reactivex.Observable;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import raz.syrorio.razcommonlib.entity.base.ResultEntity;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 把 Retrofit 的 Call 转成 Observable：
 * 服务端返回 code != 0 或请求失败时，以 ThrowableResult 走 onError
 */
public final class ResultCallAdapterFactory extends CallAdapter.Factory {
    /** 网络异常（无连接、超时）或数据解析失败 */
    public static final int NETWORK_ERROR = -1;

    public static ResultCallAdapterFactory create() {
        return new ResultCallAdapterFactory();
    }

    private ResultCallAdapterFactory() {
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Returning null lets Retrofit try other adapter factories for non-Observable return
        // types.
        if (getRawType(returnType) != Observable.class) {
            return null;
        }
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalStateException("Observable return type must be parameterized as Observable<Foo>");
        }
        // The body type is the Observable's type argument, for example Foo in Observable<Foo>, and
        // Retrofit uses it to choose the converter.
        return new ResultCallAdapter<>(getParameterUpperBound(0, (ParameterizedType) returnType));
    }

    private static final class ResultCallAdapter<R> implements CallAdapter<R, Observable<R>> {
        private final Type responseType;

        ResultCallAdapter(Type responseType) {
            this.responseType = responseType;
        }

        @Override
        public Type responseType() {
            return responseType;
        }

        @Override
        public Observable<R> adapt(Call<R> call) {
            return Observable.create(emitter -> {
                // A Call can only be executed once, so each subscription clones it to run a fresh
                // request.
                Call<R> request = call.clone();
                emitter.setCancellable(request::cancel);
                R body;
                try {
                    // Blocks the subscribing thread until the response arrives, so subscriptions
                    // need a background scheduler.
                    Response<R> response = request.execute();
                    if (!response.isSuccessful()) {
                        throw new ThrowableResult(response.code(), "服务器异常(" + response.code() + ")");
                    }
                    body = response.body();
                    if (body == null) {
                        throw new ThrowableResult(response.code(), "服务器返回数据为空");
                    }
                    // Only bodies that are ResultEntity are checked; any other body type passes
                    // through whatever it contains.
                    if (body instanceof ResultEntity && ((ResultEntity) body).code != 0) {
                        ResultEntity result = (ResultEntity) body;
                        throw new ThrowableResult(result.code, result.message);
                    }
                } catch (ThrowableResult e) {
                    emitter.tryOnError(e);
                    return;
                } catch (IOException | RuntimeException e) {
                    // A cancelled request also fails here; in that case nothing is emitted,
                    // because the subscriber has already gone away.
                    if (!request.isCanceled()) {
                        emitter.tryOnError(new ThrowableResult(NETWORK_ERROR, "网络请求失败，请检查网络后重试"));
                    }
                    return;
                }
                // Emission happens outside the try, so an exception thrown by a downstream
                // consumer is not turned into a network error.
                emitter.onNext(body);
                emitter.onComplete();
            });
        }
    }
}
