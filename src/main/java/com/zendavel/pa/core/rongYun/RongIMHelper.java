/*
 * Connects to RongIM through RxJava Flowables. The public connect asks DataManager for a token and
 * pulls out its token field. It then flat-maps that token into the private connect, which turns
 * RongIM's callback into either one emission of the token followed by completion, or an error. The
 * connection is attempted only in the process whose name equals the package name.
 */
package com.zendavel.pa.core.rongYun;

import android.content.Context;

import com.zendavel.pa.data.DataManager;
import com.zendavel.pa.utils.AppUtil;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import org.reactivestreams.Publisher;

public class RongIMHelper {

    /**
     * 连接融云
     */
    private static Flowable<String> connect(Context context, final String token) {
        // LATEST backpressure matters little here because at most one item is emitted. Outside the
        // main process the emitter is never signalled, so the Flowable neither emits nor
        // terminates.
        return Flowable.create(emitter -> {
            if (isCurrentProcess(context)) {
                RongIM.connect(token, new RongIMClient.ConnectCallback() {
                    @Override
                    public void onTokenIncorrect() {
                        // Each callback checks isCancelled so nothing is signalled to a subscriber
                        // that has already cancelled.
                        if (!emitter.isCancelled()) {
                            emitter.onError(new IllegalArgumentException("token错误，请检查token是否过期或者token和appKey是否对应"));
                        }
                    }

                    @Override
                    public void onSuccess(String userid) {
                        try {
                            if (!emitter.isCancelled()) {
                                // Emits the token passed in, not the user id the callback
                                // receives.
                                emitter.onNext(token);
                                emitter.onComplete();
                            }
                        } catch (Exception e) {
                            if (!emitter.isCancelled()) {
                                emitter.onError(e);
                            }
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        if (!emitter.isCancelled()) {
                            // The RongIM error code is folded into the message text, so callers
                            // receive a plain Exception rather than the code itself.
                            emitter.onError(new Exception("融云链接失败，错误码是" + errorCode.getValue()));
                        }
                    }
                });
            }
        }, BackpressureStrategy.LATEST);
    }

    /**
     * 连接融云 之前首先要获取 融云的token
     */
    public static Flowable<String> connect(Context context, DataManager dataManager) {

        // If the token response lacks a token field, the call inside map fails and RxJava delivers
        // that failure downstream as an error, so RongIM.connect is never reached.
        return dataManager.getRongToken()
                .map(it -> it.get("token").getAsString())
                .flatMap(new Function<String, Publisher<String>>() {
                    @Override
                    public Publisher<String> apply(@NonNull String token) throws Exception {
                        return connect(context, token);
                    }
                });
    }


    /**
     * Returns a new array on each call, holding PRIVATE and GROUP in that order.
     */
    public static Conversation.ConversationType[] getUnreadConversationType() {
        return new Conversation.ConversationType[]{Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP};
    }



    /**
     * 判断当前进程名是否与应用包名相同（即主进程）
     */
    private static boolean isCurrentProcess(Context context) {
        // Returns false in any process whose name differs from the package name, which keeps
        // connect from calling RongIM there.
        return AppUtil.getPackageName().equals(AppUtil.getCurProcessName(context));
    }


}
