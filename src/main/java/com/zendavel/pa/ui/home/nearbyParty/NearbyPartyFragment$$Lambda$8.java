package com.zendavel.pa.ui.home.nearbyParty;

import android.view.View;

/**
 * A View click listener bound to a NearbyPartyFragment. Each click goes, with the clicked View, to
 * NearbyPartyFragment._lambda$initEvent$7.
 */
final class NearbyPartyFragment$$Lambda$8 implements View.OnClickListener {
    private final NearbyPartyFragment arg$1;

    private NearbyPartyFragment$$Lambda$8(NearbyPartyFragment nearbyPartyFragment) {
        this.arg$1 = nearbyPartyFragment;
    }

    /**
     * Each call makes a new listener that holds the given fragment.
     */
    public static View.OnClickListener lambdaFactory$(NearbyPartyFragment nearbyPartyFragment) {
        return new NearbyPartyFragment$$Lambda$8(nearbyPartyFragment);
    }

    @Override
    public void onClick(View view) {
        NearbyPartyFragment._lambda$initEvent$7(this.arg$1, view);
    }
}
