package com.zendavel.pa.core.rx;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * App-wide event bus. Events posted before a subscriber subscribes are not replayed.
 */
public class RxBus {
    /**
     * One bus for the whole process, shared by every caller of get().
     */
    private static final RxBus INSTANCE = new RxBus();

    // Serialized, so post() may be called from any thread.
    private final Subject<Object> mBus = PublishSubject.create().toSerialized();

    private RxBus() {
    }

    public static RxBus get() {
        return INSTANCE;
    }

    public void post(Object event) {
        mBus.onNext(event);
    }

    /**
     * The posted events of the given class (and its subclasses).
     */
    public <T> Observable<T> toObservable(Class<T> eventType) {
        // ofType both filters and casts. Passing Object.class receives every event.
        return mBus.ofType(eventType);
    }
}
