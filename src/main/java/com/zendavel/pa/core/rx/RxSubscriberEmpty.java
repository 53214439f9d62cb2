package com.zendavel.pa.core.rx;

/**
 * Fire-and-forget subscriber: the value, errors and completion are all ignored.
 */
public class RxSubscriberEmpty<T> extends RxSubscriber<T> {

    /**
     * Left empty on purpose: subscribing only triggers the work.
     */
    @Override
    public void onNext(T t) {

    }
}
