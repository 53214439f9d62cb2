/*
 * An Android click listener that sends the clicked View and the captured NearbyPartyActivity to
 * the static _lambda$setGamePopuWindowEvent$31 handler.
 */
package com.zendavel.pa.ui.home.nearbyParty;

import android.view.View;

final class NearbyPartyActivity$$Lambda$31 implements View.OnClickListener {
    private final NearbyPartyActivity arg$1;

    private NearbyPartyActivity$$Lambda$31(NearbyPartyActivity nearbyPartyActivity) {
        this.arg$1 = nearbyPartyActivity;
    }

    public static View.OnClickListener lambdaFactory$(NearbyPartyActivity nearbyPartyActivity) {
        return new NearbyPartyActivity$$Lambda$31(nearbyPartyActivity);
    }

    @Override
    public void onClick(View view) {
        // Unlike most of these listeners, this one targets a handler named for
        // setGamePopuWindowEvent rather than initEvent.
        NearbyPartyActivity._lambda$setGamePopuWindowEvent$31(this.arg$1, view);
    }
}
