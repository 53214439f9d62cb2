/*
 * An RxJava Consumer bound to one NearbyPartyFragment. It hands each VideoViewModel it receives,
 * with that fragment, to NearbyPartyFragment._lambda$removeLeaveUser$37.
 */
package com.zendavel.pa.ui.home.nearbyParty;

import com.zendavel.pa.ui.home.agora.model.VideoViewModel;

import io.reactivex.functions.Consumer;

final class NearbyPartyFragment$$Lambda$38 implements Consumer {
    private final NearbyPartyFragment arg$1;

    private NearbyPartyFragment$$Lambda$38(NearbyPartyFragment nearbyPartyFragment) {
        this.arg$1 = nearbyPartyFragment;
    }

    public static Consumer lambdaFactory$(NearbyPartyFragment nearbyPartyFragment) {
        return new NearbyPartyFragment$$Lambda$38(nearbyPartyFragment);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // Any exception from the target propagates to the caller, because accept declares throws
        // Exception.
        NearbyPartyFragment._lambda$removeLeaveUser$37(this.arg$1, (VideoViewModel) obj);
    }
}
