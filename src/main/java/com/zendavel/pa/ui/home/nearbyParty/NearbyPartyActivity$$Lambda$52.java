/*
 * Adapts an RxJava Consumer of VideoViewModel values, passing each one with a bound
 * NearbyPartyActivity to the static _lambda$removeLeaveUser$52.
 */
package com.zendavel.pa.ui.home.nearbyParty;

import com.zendavel.pa.ui.home.agora.model.VideoViewModel;

import io.reactivex.functions.Consumer;

final class NearbyPartyActivity$$Lambda$52 implements Consumer {
    private final NearbyPartyActivity arg$1;

    private NearbyPartyActivity$$Lambda$52(NearbyPartyActivity nearbyPartyActivity) {
        this.arg$1 = nearbyPartyActivity;
    }

    /**
     * Builds a fresh adapter per call, each holding the activity it was given.
     */
    public static Consumer lambdaFactory$(NearbyPartyActivity nearbyPartyActivity) {
        return new NearbyPartyActivity$$Lambda$52(nearbyPartyActivity);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The cast throws ClassCastException if the stream emits anything other than a
        // VideoViewModel, surfacing as a stream error.
        NearbyPartyActivity._lambda$removeLeaveUser$52(this.arg$1, (VideoViewModel) obj);
    }
}
