/*
 * Static helpers for RxJava pipelines: one schedules a Runnable on the Android main thread, and
 * one moves subscription to the io scheduler and delivery to the main thread. handleResult unwraps
 * HttpResponse objects, turning failures into ApiException errors and successes into a one-item
 * Flowable built by createData.
 */
package com.zendavel.pa.core.rx;

import com.zendavel.pa.data.HttpResponse;
import com.zendavel.pa.data.net.ApiException;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.FlowableTransformer;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * RxJava 辅助类：定义了很多达到目的的方法，供外部调用，如：切换主线程等
 *
 */
public class RxHelper {
    private RxHelper() {

    }

    /**
     * 在主线程中执行
     */
    public static Disposable doOnMainThread(Runnable run) {
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        Scheduler.Worker worker = mainScheduler.createWorker();
        // Disposing the returned Disposable cancels the scheduled run if it has not started yet.
        return worker.schedule(run);
    }

    /**
     * 订阅在io线程，观察在主线程
     */
    public static <T> ObservableTransformer<T, T> rxMain() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 转换HttpResponse 结果为真实需要的数据
     *
     * @return Flowable
     */
    public static <T> FlowableTransformer<HttpResponse<T>, T> handleResult() {
        return tFlowable -> tFlowable.flatMap(new Function<HttpResponse<T>, Flowable<T>>() {

            @Override
            public Flowable<T> apply(@NonNull HttpResponse<T> tHttpResponse) {

                // flatMap replaces each response with either its data or an error, so a failed
                // response ends the stream with an ApiException carrying getError().
                if (tHttpResponse.isSuccess()) {
                    return createData(tHttpResponse.getData());
                } else {
                    return Flowable.error(new ApiException(tHttpResponse.getError()));
                }

            }
        });
    }

    /**
     * 创建成功的数据
     *
     * @return Flowable
     */
    public static <T> Flowable<T> createData(final T data) {
        return Flowable.create(new FlowableOnSubscribe<T>() {
            @Override
            public void subscribe(FlowableEmitter<T> e) {
                try {
                    // Emits exactly one item and then completes, and an exception thrown by a
                    // downstream onNext is routed to onError. BUFFER holds the item until the
                    // subscriber requests it.
                    e.onNext(data);
                    e.onComplete();
                } catch (Exception ex) {
                    e.onError(ex);
                }
            }
        }, BackpressureStrategy.BUFFER);
    }

}
