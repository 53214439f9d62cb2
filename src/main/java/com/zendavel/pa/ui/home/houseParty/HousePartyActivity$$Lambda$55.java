/*
 * RxJava Consumer that holds a HousePartyActivity and a SurfaceView. Each received item is cast to
 * VideoViewModel and passed, together with both captured objects, to the static
 * _lambda$updateRemoteUser$55 handler.
 */
package com.zendavel.pa.ui.home.houseParty;

import android.view.SurfaceView;

import com.zendavel.pa.ui.home.agora.model.VideoViewModel;

import io.reactivex.functions.Consumer;

final class HousePartyActivity$$Lambda$55 implements Consumer {
    private final HousePartyActivity arg$1;
    private final SurfaceView arg$2;

    private HousePartyActivity$$Lambda$55(HousePartyActivity activity, SurfaceView surfaceView) {
        this.arg$1 = activity;
        // The surface view is fixed per instance, so every model this consumer receives is handled
        // against that one view.
        this.arg$2 = surfaceView;
    }

    public static Consumer lambdaFactory$(HousePartyActivity activity, SurfaceView surfaceView) {
        return new HousePartyActivity$$Lambda$55(activity, surfaceView);
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) throws Exception {
        HousePartyActivity._lambda$updateRemoteUser$55(this.arg$1, this.arg$2, (VideoViewModel) obj);
    }
}
