/*
 * RxJava Consumer that hands each accepted value, uncast, with the activity from lambdaFactory$,
 * to HousePartyActivity._lambda$initEvent$27.
 */
package com.zendavel.pa.ui.home.houseParty;

import io.reactivex.functions.Consumer;

final class HousePartyActivity$$Lambda$27 implements Consumer {
    private final HousePartyActivity activity;

    private HousePartyActivity$$Lambda$27(HousePartyActivity housePartyActivity) {
        this.activity = housePartyActivity;
    }

    public static Consumer lambdaFactory$(HousePartyActivity housePartyActivity) {
        return new HousePartyActivity$$Lambda$27(housePartyActivity);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // Exceptions from the target leave accept unchanged, because it is declared to throw
        // Exception.
        HousePartyActivity._lambda$initEvent$27(activity,obj);
    }
}
