/*
 * Adapts an RxJava Consumer so each emitted value reaches the static _lambda$refreshUserItem$42
 * along with one bound NearbyPartyActivity.
 */
package com.zendavel.pa.ui.home.nearbyParty;

import io.reactivex.functions.Consumer;

final class NearbyPartyActivity$$Lambda$42 implements Consumer {
    private final NearbyPartyActivity arg$1;

    private NearbyPartyActivity$$Lambda$42(NearbyPartyActivity nearbyPartyActivity) {
        this.arg$1 = nearbyPartyActivity;
    }

    /**
     * Creates a separate adapter on every call, each keeping the activity it was given.
     */
    public static Consumer lambdaFactory$(NearbyPartyActivity nearbyPartyActivity) {
        return new NearbyPartyActivity$$Lambda$42(nearbyPartyActivity);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The value is forwarded uncast as a plain Object, so the static method receives whatever
        // type the stream emits.
        NearbyPartyActivity._lambda$refreshUserItem$42(this.arg$1, obj);
    }
}
