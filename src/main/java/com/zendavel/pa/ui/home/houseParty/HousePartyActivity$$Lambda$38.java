/*
 * Wraps a captured HousePartyActivity as an RxJava Consumer. Each emitted item is cast to Long and
 * handed, together with that activity, to the static _lambda$showInviteFriendButtonAnim$38 method.
 */
package com.zendavel.pa.ui.home.houseParty;

import io.reactivex.functions.Consumer;

final class HousePartyActivity$$Lambda$38 implements Consumer {
    private final HousePartyActivity arg$1;

    private HousePartyActivity$$Lambda$38(HousePartyActivity activity) {
        this.arg$1 = activity;
    }

    public static Consumer lambdaFactory$(HousePartyActivity activity) {
        return new HousePartyActivity$$Lambda$38(activity);
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) throws Exception {
        // An item that is not a Long fails here with ClassCastException, before the handler runs.
        HousePartyActivity._lambda$showInviteFriendButtonAnim$38(this.arg$1, (Long) obj);
    }
}
