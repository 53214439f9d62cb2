/*
 * Adapts an RxJava Consumer so that each Long it receives is passed, with one bound
 * NearbyPartyActivity, to the static _lambda$showInviteFriendButtonAnim$38.
 */
package com.zendavel.pa.ui.home.nearbyParty;

import io.reactivex.functions.Consumer;

final class NearbyPartyActivity$$Lambda$38 implements Consumer {
    private final NearbyPartyActivity arg$1;

    private NearbyPartyActivity$$Lambda$38(NearbyPartyActivity nearbyPartyActivity) {
        this.arg$1 = nearbyPartyActivity;
    }

    /**
     * Gives a fresh adapter per call, each holding its own activity reference.
     */
    public static Consumer lambdaFactory$(NearbyPartyActivity nearbyPartyActivity) {
        return new NearbyPartyActivity$$Lambda$38(nearbyPartyActivity);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The cast throws ClassCastException if the stream emits anything other than a Long.
        NearbyPartyActivity._lambda$showInviteFriendButtonAnim$38(this.arg$1, (Long) obj);
    }
}
