/*
 * An RxJava Consumer that captures a fragment and a SurfaceView. It passes both, with each
 * VideoViewModel it receives, to NearbyPartyFragment._lambda$updateRemoteUser$39.
 */
package com.zendavel.pa.ui.home.nearbyParty;

import android.view.SurfaceView;

import com.zendavel.pa.ui.home.agora.model.VideoViewModel;

import io.reactivex.functions.Consumer;

final class NearbyPartyFragment$$Lambda$40 implements Consumer {
    private final NearbyPartyFragment arg$1;
    private final SurfaceView arg$2;

    private NearbyPartyFragment$$Lambda$40(NearbyPartyFragment nearbyPartyFragment, SurfaceView surfaceView) {
        this.arg$1 = nearbyPartyFragment;
        this.arg$2 = surfaceView;
    }

    /**
     * Each call makes a new consumer, which keeps the given SurfaceView reachable for as long as
     * the consumer is held.
     */
    public static Consumer lambdaFactory$(NearbyPartyFragment nearbyPartyFragment, SurfaceView surfaceView) {
        return new NearbyPartyFragment$$Lambda$40(nearbyPartyFragment, surfaceView);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The cast throws ClassCastException if an item is not a VideoViewModel.
        NearbyPartyFragment._lambda$updateRemoteUser$39(this.arg$1, this.arg$2, (VideoViewModel) obj);
    }
}
