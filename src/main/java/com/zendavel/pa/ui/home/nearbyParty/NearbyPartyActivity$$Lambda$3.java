/*
 * An RxJava Consumer that forwards each item it accepts to NearbyPartyActivity's static
 * _lambda$initEvent$2 handler, with the activity captured by lambdaFactory$.
 */
package com.zendavel.pa.ui.home.nearbyParty;

import io.reactivex.functions.Consumer;

final class NearbyPartyActivity$$Lambda$3 implements Consumer {
    private final NearbyPartyActivity arg$1;

    private NearbyPartyActivity$$Lambda$3(NearbyPartyActivity nearbyPartyActivity) {
        this.arg$1 = nearbyPartyActivity;
    }

    public static Consumer lambdaFactory$(NearbyPartyActivity nearbyPartyActivity) {
        return new NearbyPartyActivity$$Lambda$3(nearbyPartyActivity);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The handler suffix is $2 while this class is numbered 3, so the numbers cannot be used
        // to match one to the other.
        NearbyPartyActivity._lambda$initEvent$2(this.arg$1, obj);
    }
}
