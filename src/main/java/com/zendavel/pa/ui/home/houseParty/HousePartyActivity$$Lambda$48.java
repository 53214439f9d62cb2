/*
 * Wraps a captured HousePartyActivity as an RxJava Consumer. Each emitted item is cast to Long and
 * passed, with the activity, to the static _lambda$showTopicAnim$48 handler.
 */
package com.zendavel.pa.ui.home.houseParty;

import io.reactivex.functions.Consumer;

final class HousePartyActivity$$Lambda$48 implements Consumer {
    private final HousePartyActivity arg$1;

    private HousePartyActivity$$Lambda$48(HousePartyActivity activity) {
        this.arg$1 = activity;
    }

    public static Consumer lambdaFactory$(HousePartyActivity activity) {
        return new HousePartyActivity$$Lambda$48(activity);
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) throws Exception {
        // A non-Long item throws ClassCastException here instead of reaching the handler.
        HousePartyActivity._lambda$showTopicAnim$48(this.arg$1, (Long) obj);
    }
}
