/*
 * Binds a HousePartyFragment and a SurfaceView into an RxJava Consumer. Each VideoViewModel that
 * reaches accept is passed, with both stored values, to
 * HousePartyFragment._lambda$updateRemoteUser$38.
 */
package com.zendavel.pa.ui.home.houseParty;

import android.view.SurfaceView;

import com.zendavel.pa.ui.home.agora.model.VideoViewModel;

import io.reactivex.functions.Consumer;

final class HousePartyFragment$$Lambda$39 implements Consumer {
    private final HousePartyFragment arg$1;
    /**
     * The same SurfaceView instance is handed over for every item this consumer receives; it is
     * fixed when lambdaFactory$ is called and is not looked up per item.
     */
    private final SurfaceView arg$2;

    private HousePartyFragment$$Lambda$39(HousePartyFragment housePartyFragment, SurfaceView surfaceView) {
        this.arg$1 = housePartyFragment;
        this.arg$2 = surfaceView;
    }

    public static Consumer lambdaFactory$(HousePartyFragment housePartyFragment, SurfaceView surfaceView) {
        return new HousePartyFragment$$Lambda$39(housePartyFragment, surfaceView);
    }

    public void accept(Object obj) throws Exception {
        HousePartyFragment._lambda$updateRemoteUser$38(this.arg$1, this.arg$2, (VideoViewModel) obj);
    }
}
