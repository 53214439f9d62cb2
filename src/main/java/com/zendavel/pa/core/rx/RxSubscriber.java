/*
 * Subscriber counterpart of that base: errors and completion are ignored unless a subclass
 * overrides them.
 */
package com.zendavel.pa.core.rx;

import io.reactivex.subscribers.DefaultSubscriber;

public abstract class RxSubscriber<T> extends DefaultSubscriber<T> {

    @Override
    public void onError(Throwable t) {

    }

    @Override
    public void onComplete() {

    }
}
