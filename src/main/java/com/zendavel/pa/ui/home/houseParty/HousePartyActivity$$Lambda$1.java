/*
 * Adapts an RxJava Consumer: each value it accepts is passed untyped, with the activity captured
 * by lambdaFactory$, to HousePartyActivity._lambda$initEvent$0.
 */
package com.zendavel.pa.ui.home.houseParty;

import io.reactivex.functions.Consumer;

final class HousePartyActivity$$Lambda$1 implements Consumer {
    private final HousePartyActivity activity;

    private HousePartyActivity$$Lambda$1(HousePartyActivity housePartyActivity) {
        this.activity = housePartyActivity;
    }

    public static Consumer lambdaFactory$(HousePartyActivity housePartyActivity) {
        return new HousePartyActivity$$Lambda$1(housePartyActivity);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // No cast happens here; the static target receives the raw Object.
        HousePartyActivity._lambda$initEvent$0(activity,obj);
    }
}
