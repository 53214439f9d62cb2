/*
 * A Consumer with no state that casts each accepted item to Throwable and passes it to
 * NearbyPartyActivity's static _lambda$doShareWechat$35 handler without any activity.
 */
package com.zendavel.pa.ui.home.nearbyParty;

import io.reactivex.functions.Consumer;

final class NearbyPartyActivity$$Lambda$35 implements Consumer {
    /**
     * No activity is captured, so one shared instance serves every caller.
     */
    private static final NearbyPartyActivity$$Lambda$35 instance = new NearbyPartyActivity$$Lambda$35();

    private NearbyPartyActivity$$Lambda$35() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        // If the item is not a Throwable, this cast throws ClassCastException before the handler
        // runs.
        NearbyPartyActivity._lambda$doShareWechat$35((Throwable) obj);
    }
}
