/*
 * An RxJava Consumer that casts each accepted item to WXShareModel and passes it, with the
 * captured NearbyPartyActivity, to the static _lambda$doShareWechat$34 handler.
 */
package com.zendavel.pa.ui.home.nearbyParty;

import com.zendavel.pa.ui.common.WXShareModel;

import io.reactivex.functions.Consumer;

final class NearbyPartyActivity$$Lambda$34 implements Consumer {
    private final NearbyPartyActivity arg$1;

    private NearbyPartyActivity$$Lambda$34(NearbyPartyActivity nearbyPartyActivity) {
        this.arg$1 = nearbyPartyActivity;
    }

    public static Consumer lambdaFactory$(NearbyPartyActivity nearbyPartyActivity) {
        return new NearbyPartyActivity$$Lambda$34(nearbyPartyActivity);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // If the item is not a WXShareModel, ClassCastException is thrown here and the handler is
        // skipped. A null still reaches the handler.
        NearbyPartyActivity._lambda$doShareWechat$34(this.arg$1, (WXShareModel) obj);
    }
}
