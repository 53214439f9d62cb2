/*
 * Adapts one HousePartyFragment into an RxJava Consumer. Each VideoViewModel sent to accept is
 * cast and passed, together with that fragment, to HousePartyFragment._lambda$removeLeaveUser$36.
 */
package com.zendavel.pa.ui.home.houseParty;

import com.zendavel.pa.ui.home.agora.model.VideoViewModel;

import io.reactivex.functions.Consumer;

final class HousePartyFragment$$Lambda$37 implements Consumer {
    private final HousePartyFragment arg$1;

    private HousePartyFragment$$Lambda$37(HousePartyFragment housePartyFragment) {
        this.arg$1 = housePartyFragment;
    }

    public static Consumer lambdaFactory$(HousePartyFragment housePartyFragment) {
        return new HousePartyFragment$$Lambda$37(housePartyFragment);
    }

    public void accept(Object obj) throws Exception {
        // The cast throws ClassCastException if the stream emits anything that is not a
        // VideoViewModel.
        HousePartyFragment._lambda$removeLeaveUser$36(this.arg$1, (VideoViewModel) obj);
    }
}
