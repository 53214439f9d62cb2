/*
 * An RxJava Consumer that forwards every item it accepts to NearbyPartyActivity's static
 * _lambda$initEvent$1 handler, along with the activity captured by lambdaFactory$.
 */
package com.zendavel.pa.ui.home.nearbyParty;

import io.reactivex.functions.Consumer;

final class NearbyPartyActivity$$Lambda$2 implements Consumer {
    private final NearbyPartyActivity arg$1;

    private NearbyPartyActivity$$Lambda$2(NearbyPartyActivity nearbyPartyActivity) {
        this.arg$1 = nearbyPartyActivity;
    }

    public static Consumer lambdaFactory$(NearbyPartyActivity nearbyPartyActivity) {
        return new NearbyPartyActivity$$Lambda$2(nearbyPartyActivity);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The handler suffix is $1 while this class is numbered 2. Changing one without the other
        // would send the item to a different handler.
        NearbyPartyActivity._lambda$initEvent$1(this.arg$1, obj);
    }
}
