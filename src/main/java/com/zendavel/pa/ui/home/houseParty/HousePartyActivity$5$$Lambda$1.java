/*
 * RxJava Consumer bound to one HousePartyActivity$5 animation listener. Each emitted item is cast
 * to Long and handed, with that listener, to the static _lambda$onAnimationEnd$0 method.
 */
package com.zendavel.pa.ui.home.houseParty;

import io.reactivex.functions.Consumer;

final class HousePartyActivity$5$$Lambda$1 implements Consumer {
    private final HousePartyActivity$5 arg$1;

    private HousePartyActivity$5$$Lambda$1(HousePartyActivity$5 listener) {
        this.arg$1 = listener;
    }

    public static Consumer lambdaFactory$(HousePartyActivity$5 listener) {
        return new HousePartyActivity$5$$Lambda$1(listener);
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) throws Exception {
        HousePartyActivity$5._lambda$onAnimationEnd$0(this.arg$1, (Long) obj);
    }
}
