/*
 * An RxJava Consumer for one HousePartyFragment that casts each value to Long and passes it, with
 * the fragment, to the static _lambda$showTopicAnim$33.
 */
package com.zendavel.pa.ui.home.houseParty;

import io.reactivex.functions.Consumer;

final class HousePartyFragment$$Lambda$34 implements Consumer {
    private final HousePartyFragment arg$1;

    private HousePartyFragment$$Lambda$34(HousePartyFragment housePartyFragment) {
        this.arg$1 = housePartyFragment;
    }

    public static Consumer lambdaFactory$(HousePartyFragment housePartyFragment) {
        return new HousePartyFragment$$Lambda$34(housePartyFragment);
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object value) throws Exception {
        // A non-Long value throws ClassCastException here; the cast keeps the boxed Long, so null
        // is not unboxed at this point.
        HousePartyFragment._lambda$showTopicAnim$33(this.arg$1, (Long) value);
    }
}
