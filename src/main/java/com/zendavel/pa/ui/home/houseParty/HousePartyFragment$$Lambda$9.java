/*
 * Adapts a HousePartyFragment into an untyped RxJava Consumer. Each emitted object goes, without a
 * cast, to HousePartyFragment._lambda$initEvent$8 along with the fragment.
 */
package com.zendavel.pa.ui.home.houseParty;

import io.reactivex.functions.Consumer;

final class HousePartyFragment$$Lambda$9 implements Consumer {
    private final HousePartyFragment arg$1;

    private HousePartyFragment$$Lambda$9(HousePartyFragment housePartyFragment) {
        this.arg$1 = housePartyFragment;
    }

    public static Consumer lambdaFactory$(HousePartyFragment housePartyFragment) {
        return new HousePartyFragment$$Lambda$9(housePartyFragment);
    }

    /**
     * Because nothing is cast here, an item of any type reaches the target, and any Exception the
     * target throws leaves accept, as its signature allows.
     */
    public void accept(Object obj) throws Exception {
        HousePartyFragment._lambda$initEvent$8(this.arg$1, obj);
    }
}
