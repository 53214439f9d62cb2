/*
 * Base observer whose onError and onComplete do nothing, so subclasses need only implement onNext.
 */
package com.zendavel.pa.core.rx;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DefaultObserver;

public abstract class RxObserver<T> extends DefaultObserver<T> {

    @Override
    public void onError(@NonNull Throwable e) {
    }

    @Override
    public void onComplete() {

    }
}
