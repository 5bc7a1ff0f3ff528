/*
 * Process-wide event bus: post pushes any object into one serialized PublishSubject, and
 * toObservable returns a view filtered by class.
 */
package app.util;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * @Desc 使用RxJava2编写事件总线
 */

public class RxBus {
    private static RxBus instance;
    /**
     * toSerialized lets post be called from several threads; a PublishSubject delivers only events
     * posted after a subscriber joins.
     */
    private final Subject subject = PublishSubject.create().toSerialized();

    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    /**
     * 发送事件
     */
    public void post(Object o) {
        subject.onNext(o);
    }

    /**
     * 根据传递的 eventType 类型返回特定类型(eventType)的 被观察者
     */
    public <T> Observable<T> toObservable(Class<T> eventType) {
        //ofType操作符过滤不同类型的事件
        return subject.ofType(eventType);
    }
}
