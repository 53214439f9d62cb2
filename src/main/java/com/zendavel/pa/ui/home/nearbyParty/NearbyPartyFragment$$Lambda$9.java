package com.zendavel.pa.ui.home.nearbyParty;

import android.view.View;

/**
 * A View click listener bound to a NearbyPartyFragment. Each click goes, with the clicked View, to
 * NearbyPartyFragment._lambda$initEvent$8.
 */
final class NearbyPartyFragment$$Lambda$9 implements View.OnClickListener {
    private final NearbyPartyFragment arg$1;

    private NearbyPartyFragment$$Lambda$9(NearbyPartyFragment nearbyPartyFragment) {
        this.arg$1 = nearbyPartyFragment;
    }

    /**
     * Each call makes a new listener that holds the given fragment.
     */
    public static View.OnClickListener lambdaFactory$(NearbyPartyFragment nearbyPartyFragment) {
        return new NearbyPartyFragment$$Lambda$9(nearbyPartyFragment);
    }

    @Override
    public void onClick(View view) {
        NearbyPartyFragment._lambda$initEvent$8(this.arg$1, view);
    }
}
