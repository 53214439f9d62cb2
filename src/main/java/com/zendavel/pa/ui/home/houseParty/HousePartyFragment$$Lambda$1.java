/*
 * Turns a HousePartyFragment into an RxJava Consumer: every value given to accept goes, untyped
 * and unchanged, to the static _lambda$initEvent$0 together with the captured fragment.
 */
package com.zendavel.pa.ui.home.houseParty;

import io.reactivex.functions.Consumer;

final class HousePartyFragment$$Lambda$1 implements Consumer {
    private final HousePartyFragment arg$1;

    private HousePartyFragment$$Lambda$1(HousePartyFragment housePartyFragment) {
        this.arg$1 = housePartyFragment;
    }

    /**
     * Each call builds a fresh wrapper, so two calls never return the same object.
     */
    public static Consumer lambdaFactory$(HousePartyFragment housePartyFragment) {
        return new HousePartyFragment$$Lambda$1(housePartyFragment);
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object value) throws Exception {
        HousePartyFragment._lambda$initEvent$0(this.arg$1, value);
    }
}
