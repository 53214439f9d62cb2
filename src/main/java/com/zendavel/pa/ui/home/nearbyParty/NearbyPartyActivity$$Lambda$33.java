/*
 * An RxJava Consumer that narrows each accepted item to Long and hands it, with the captured
 * activity, to NearbyPartyActivity's static _lambda$sartGame$33 handler.
 */
package com.zendavel.pa.ui.home.nearbyParty;

import io.reactivex.functions.Consumer;

final class NearbyPartyActivity$$Lambda$33 implements Consumer {
    private final NearbyPartyActivity arg$1;

    private NearbyPartyActivity$$Lambda$33(NearbyPartyActivity nearbyPartyActivity) {
        this.arg$1 = nearbyPartyActivity;
    }

    public static Consumer lambdaFactory$(NearbyPartyActivity nearbyPartyActivity) {
        return new NearbyPartyActivity$$Lambda$33(nearbyPartyActivity);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // An item that is not a Long throws ClassCastException before the handler runs, while a
        // null passes the cast.
        NearbyPartyActivity._lambda$sartGame$33(this.arg$1, (Long) obj);
    }
}
