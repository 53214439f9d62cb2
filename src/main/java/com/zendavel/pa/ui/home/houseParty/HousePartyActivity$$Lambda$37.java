/*
 * Consumer that casts each value to Long and passes it, with the activity captured by
 * lambdaFactory$, to HousePartyActivity._lambda$updateLayoutAndData$37.
 */
package com.zendavel.pa.ui.home.houseParty;

import io.reactivex.functions.Consumer;

final class HousePartyActivity$$Lambda$37 implements Consumer {
    private final HousePartyActivity activity;

    private HousePartyActivity$$Lambda$37(HousePartyActivity housePartyActivity) {
        this.activity = housePartyActivity;
    }

    public static Consumer lambdaFactory$(HousePartyActivity housePartyActivity) {
        return new HousePartyActivity$$Lambda$37(housePartyActivity);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // A non-Long value fails the cast with ClassCastException before the target is reached.
        HousePartyActivity._lambda$updateLayoutAndData$37(activity, (Long) obj);
    }
}
