/*
 * Adapts an RxJava Consumer so each emitted value reaches the static _lambda$initEvent$4 together
 * with one bound NearbyPartyActivity.
 */
package com.zendavel.pa.ui.home.nearbyParty;

import io.reactivex.functions.Consumer;

final class NearbyPartyActivity$$Lambda$5 implements Consumer {
    private final NearbyPartyActivity arg$1;

    private NearbyPartyActivity$$Lambda$5(NearbyPartyActivity nearbyPartyActivity) {
        this.arg$1 = nearbyPartyActivity;
    }

    /**
     * A new adapter is returned on every call.
     */
    public static Consumer lambdaFactory$(NearbyPartyActivity nearbyPartyActivity) {
        return new NearbyPartyActivity$$Lambda$5(nearbyPartyActivity);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The value is passed as a plain Object with no cast, so any emitted type is accepted
        // here.
        NearbyPartyActivity._lambda$initEvent$4(this.arg$1, obj);
    }
}
