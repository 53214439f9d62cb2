/*
 * Wraps a captured HousePartyActivity as an RxJava Consumer. Each item, of any type and without a
 * cast, goes with the activity to the static _lambda$refreshUserItem$42 handler.
 */
package com.zendavel.pa.ui.home.houseParty;

import io.reactivex.functions.Consumer;

final class HousePartyActivity$$Lambda$42 implements Consumer {
    private final HousePartyActivity arg$1;

    private HousePartyActivity$$Lambda$42(HousePartyActivity activity) {
        this.arg$1 = activity;
    }

    public static Consumer lambdaFactory$(HousePartyActivity activity) {
        return new HousePartyActivity$$Lambda$42(activity);
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) throws Exception {
        HousePartyActivity._lambda$refreshUserItem$42(this.arg$1, obj);
    }
}
