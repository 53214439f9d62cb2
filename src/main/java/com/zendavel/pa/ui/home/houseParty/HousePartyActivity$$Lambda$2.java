/*
 * RxJava Consumer that passes each accepted value, uncast, plus the activity captured by
 * lambdaFactory$, to HousePartyActivity._lambda$initEvent$1.
 */
package com.zendavel.pa.ui.home.houseParty;

import io.reactivex.functions.Consumer;

final class HousePartyActivity$$Lambda$2 implements Consumer {
    private final HousePartyActivity activity;
    private HousePartyActivity$$Lambda$2(HousePartyActivity housePartyActivity){
        this.activity = housePartyActivity;
    }

    public static Consumer lambdaFactory$(HousePartyActivity housePartyActivity) {
        return new HousePartyActivity$$Lambda$2(housePartyActivity);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The target is _lambda$initEvent$1, not a method numbered 2.
        HousePartyActivity._lambda$initEvent$1(activity,obj);
    }
}
