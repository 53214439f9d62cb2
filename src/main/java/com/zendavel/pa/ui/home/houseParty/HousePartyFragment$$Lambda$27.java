/*
 * Casts every value reaching accept to HousePartyEvent and forwards it, with the captured
 * HousePartyFragment, to the static _lambda$rxBusSub$26.
 */
package com.zendavel.pa.ui.home.houseParty;

import com.zendavel.pa.event.HousePartyEvent;

import io.reactivex.functions.Consumer;

final class HousePartyFragment$$Lambda$27 implements Consumer {
    private final HousePartyFragment arg$1;

    private HousePartyFragment$$Lambda$27(HousePartyFragment housePartyFragment) {
        this.arg$1 = housePartyFragment;
    }

    public static Consumer lambdaFactory$(HousePartyFragment housePartyFragment) {
        return new HousePartyFragment$$Lambda$27(housePartyFragment);
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object value) throws Exception {
        // A value that is not a HousePartyEvent fails the cast with ClassCastException before the
        // target is reached, and that exception leaves accept.
        HousePartyFragment._lambda$rxBusSub$26(this.arg$1, (HousePartyEvent) value);
    }
}
