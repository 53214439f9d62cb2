/*
 * Adapts an RxJava Consumer that binds a NearbyPartyActivity and one SurfaceView, handing each
 * VideoViewModel to the static _lambda$updateRemoteUser$55 together with both.
 */
package com.zendavel.pa.ui.home.nearbyParty;

import android.view.SurfaceView;

import com.zendavel.pa.ui.home.agora.model.VideoViewModel;

import io.reactivex.functions.Consumer;

final class NearbyPartyActivity$$Lambda$55 implements Consumer {
    private final NearbyPartyActivity arg$1;
    private final SurfaceView arg$2;

    private NearbyPartyActivity$$Lambda$55(NearbyPartyActivity nearbyPartyActivity, SurfaceView surfaceView) {
        this.arg$1 = nearbyPartyActivity;
        this.arg$2 = surfaceView;
    }

    /**
     * Each call creates a new adapter; the same SurfaceView captured here is passed for every
     * element the stream emits.
     */
    public static Consumer lambdaFactory$(NearbyPartyActivity nearbyPartyActivity, SurfaceView surfaceView) {
        return new NearbyPartyActivity$$Lambda$55(nearbyPartyActivity, surfaceView);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The VideoViewModel cast throws ClassCastException for any other emitted type; the
        // activity and SurfaceView are passed ahead of the element.
        NearbyPartyActivity._lambda$updateRemoteUser$55(this.arg$1, this.arg$2, (VideoViewModel) obj);
    }
}
