/*
 * An RxJava Consumer bound to a NearbyPartyFragment that forwards every emitted item to
 * NearbyPartyFragment._lambda$initEvent$3.
 */
package com.zendavel.pa.ui.home.nearbyParty;

import io.reactivex.functions.Consumer;

final class NearbyPartyFragment$$Lambda$4 implements Consumer {
    private final NearbyPartyFragment arg$1;

    private NearbyPartyFragment$$Lambda$4(NearbyPartyFragment nearbyPartyFragment) {
        this.arg$1 = nearbyPartyFragment;
    }

    public static Consumer lambdaFactory$(NearbyPartyFragment nearbyPartyFragment) {
        return new NearbyPartyFragment$$Lambda$4(nearbyPartyFragment);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // No cast is done here, so items of any type reach the target as plain Objects.
        NearbyPartyFragment._lambda$initEvent$3(this.arg$1, obj);
    }
}
