/*
 * Wraps a captured HousePartyActivity as an RxJava Consumer. Every item, uncast and of any type,
 * goes with the activity to the static _lambda$initEvent$5 handler.
 */
package com.zendavel.pa.ui.home.houseParty;

import io.reactivex.functions.Consumer;

final class HousePartyActivity$$Lambda$6 implements Consumer {
    private final HousePartyActivity arg$1;

    private HousePartyActivity$$Lambda$6(HousePartyActivity activity) {
        this.arg$1 = activity;
    }

    public static Consumer lambdaFactory$(HousePartyActivity activity) {
        return new HousePartyActivity$$Lambda$6(activity);
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) throws Exception {
        HousePartyActivity._lambda$initEvent$5(this.arg$1, obj);
    }
}
