/*
 * Adapts an RxJava Consumer so each emitted value goes, together with one bound
 * NearbyPartyActivity, to the static _lambda$initEvent$3.
 */
package com.zendavel.pa.ui.home.nearbyParty;

import io.reactivex.functions.Consumer;

final class NearbyPartyActivity$$Lambda$4 implements Consumer {
    private final NearbyPartyActivity arg$1;

    private NearbyPartyActivity$$Lambda$4(NearbyPartyActivity nearbyPartyActivity) {
        this.arg$1 = nearbyPartyActivity;
    }

    public static Consumer lambdaFactory$(NearbyPartyActivity nearbyPartyActivity) {
        return new NearbyPartyActivity$$Lambda$4(nearbyPartyActivity);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // No cast is applied; the value travels as a plain Object, so any emitted type is accepted
        // at this point.
        NearbyPartyActivity._lambda$initEvent$3(this.arg$1, obj);
    }
}
