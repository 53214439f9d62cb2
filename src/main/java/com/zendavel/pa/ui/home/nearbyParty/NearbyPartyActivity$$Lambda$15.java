/*
 * An Android click listener that hands the clicked View and the NearbyPartyActivity captured by
 * lambdaFactory$ to the static _lambda$initEvent$15 handler.
 */
package com.zendavel.pa.ui.home.nearbyParty;

import android.view.View;

final class NearbyPartyActivity$$Lambda$15 implements View.OnClickListener {
    private final NearbyPartyActivity arg$1;

    private NearbyPartyActivity$$Lambda$15(NearbyPartyActivity nearbyPartyActivity) {
        this.arg$1 = nearbyPartyActivity;
    }

    public static View.OnClickListener lambdaFactory$(NearbyPartyActivity nearbyPartyActivity) {
        return new NearbyPartyActivity$$Lambda$15(nearbyPartyActivity);
    }

    @Override
    public void onClick(View view) {
        // The captured activity is the only state, so several instances built for one activity
        // behave the same.
        NearbyPartyActivity._lambda$initEvent$15(this.arg$1, view);
    }
}
