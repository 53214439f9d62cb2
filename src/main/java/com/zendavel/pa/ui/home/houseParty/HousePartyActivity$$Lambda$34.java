/*
 * RxJava Consumer that casts each value to Long and passes it, with the activity captured by
 * lambdaFactory$, to HousePartyActivity._lambda$sartGame$34.
 */
package com.zendavel.pa.ui.home.houseParty;

import io.reactivex.functions.Consumer;

final class HousePartyActivity$$Lambda$34 implements Consumer {
    private final HousePartyActivity activity;

    private HousePartyActivity$$Lambda$34(HousePartyActivity housePartyActivity) {
        this.activity = housePartyActivity;
    }

    public static Consumer lambdaFactory$(HousePartyActivity housePartyActivity) {
        return new HousePartyActivity$$Lambda$34(housePartyActivity);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // A value that is not a Long throws ClassCastException before the target runs; null passes
        // the cast.
        HousePartyActivity._lambda$sartGame$34(activity, (Long) obj);
    }
}
