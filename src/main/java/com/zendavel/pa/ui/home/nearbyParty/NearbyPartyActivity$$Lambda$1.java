/*
 * Adapts an RxJava Consumer to NearbyPartyActivity, passing each accepted item unchanged to a
 * static handler along with the activity captured when lambdaFactory$ built this object.
 */
package com.zendavel.pa.ui.home.nearbyParty;

import io.reactivex.functions.Consumer;

final class NearbyPartyActivity$$Lambda$1 implements Consumer {
    private final NearbyPartyActivity arg$1;

    private NearbyPartyActivity$$Lambda$1(NearbyPartyActivity nearbyPartyActivity) {
        this.arg$1 = nearbyPartyActivity;
    }

    public static Consumer lambdaFactory$(NearbyPartyActivity nearbyPartyActivity) {
        return new NearbyPartyActivity$$Lambda$1(nearbyPartyActivity);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // This calls _lambda$initEvent$0, one lower than this class's number, so the two numbers
        // do not match.
        NearbyPartyActivity._lambda$initEvent$0(this.arg$1, obj);
    }
}
