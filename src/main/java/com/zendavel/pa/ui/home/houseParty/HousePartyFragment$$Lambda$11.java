/*
 * Holds one HousePartyFragment and acts as an RxJava Consumer whose accept passes the fragment and
 * the raw value to the static _lambda$initEvent$10.
 */
package com.zendavel.pa.ui.home.houseParty;

import io.reactivex.functions.Consumer;

final class HousePartyFragment$$Lambda$11 implements Consumer {
    /**
     * Set once in the private constructor; it is final and never null-checked.
     */
    private final HousePartyFragment arg$1;

    private HousePartyFragment$$Lambda$11(HousePartyFragment housePartyFragment) {
        this.arg$1 = housePartyFragment;
    }

    public static Consumer lambdaFactory$(HousePartyFragment housePartyFragment) {
        return new HousePartyFragment$$Lambda$11(housePartyFragment);
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object value) throws Exception {
        HousePartyFragment._lambda$initEvent$10(this.arg$1, value);
    }
}
