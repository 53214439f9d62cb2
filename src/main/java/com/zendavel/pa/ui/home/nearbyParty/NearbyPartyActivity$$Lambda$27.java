/*
 * An RxJava Consumer that forwards every accepted item as an Object to NearbyPartyActivity's
 * static _lambda$initEvent$27 handler, together with the captured activity.
 */
package com.zendavel.pa.ui.home.nearbyParty;

import io.reactivex.functions.Consumer;

final class NearbyPartyActivity$$Lambda$27 implements Consumer {
    private final NearbyPartyActivity arg$1;

    private NearbyPartyActivity$$Lambda$27(NearbyPartyActivity nearbyPartyActivity) {
        this.arg$1 = nearbyPartyActivity;
    }

    public static Consumer lambdaFactory$(NearbyPartyActivity nearbyPartyActivity) {
        return new NearbyPartyActivity$$Lambda$27(nearbyPartyActivity);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // No cast happens here, and an exception thrown by the handler propagates out of accept.
        NearbyPartyActivity._lambda$initEvent$27(this.arg$1, obj);
    }
}
