/*
 * Adapts an RxJava Consumer so each emitted value reaches the static _lambda$initEvent$5 together
 * with one bound NearbyPartyActivity.
 */
package com.zendavel.pa.ui.home.nearbyParty;

import io.reactivex.functions.Consumer;

final class NearbyPartyActivity$$Lambda$6 implements Consumer {
    private final NearbyPartyActivity arg$1;

    private NearbyPartyActivity$$Lambda$6(NearbyPartyActivity nearbyPartyActivity) {
        this.arg$1 = nearbyPartyActivity;
    }

    /**
     * A fresh adapter is made on every call.
     */
    public static Consumer lambdaFactory$(NearbyPartyActivity nearbyPartyActivity) {
        return new NearbyPartyActivity$$Lambda$6(nearbyPartyActivity);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The value travels uncast as a plain Object, so any emitted type is accepted here.
        NearbyPartyActivity._lambda$initEvent$5(this.arg$1, obj);
    }
}
