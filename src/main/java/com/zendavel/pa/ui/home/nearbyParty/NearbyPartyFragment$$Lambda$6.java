package com.zendavel.pa.ui.home.nearbyParty;

import com.zendavel.pa.ui.home.nearbyParty.adapter.ContentAdapter;

/**
 * Adapts ContentAdapter.OnSendGiftCliclkListener. Each clicked position goes, with the bound
 * fragment, to NearbyPartyFragment._lambda$initEvent$5.
 */
final class NearbyPartyFragment$$Lambda$6 implements ContentAdapter.OnSendGiftCliclkListener {
    private final NearbyPartyFragment arg$1;

    private NearbyPartyFragment$$Lambda$6(NearbyPartyFragment nearbyPartyFragment) {
        this.arg$1 = nearbyPartyFragment;
    }

    public static ContentAdapter.OnSendGiftCliclkListener lambdaFactory$(NearbyPartyFragment nearbyPartyFragment) {
        return new NearbyPartyFragment$$Lambda$6(nearbyPartyFragment);
    }

    @Override
    public void onClick(int position) {
        // Only the position is supplied, so the target must find any row data from it.
        NearbyPartyFragment._lambda$initEvent$5(this.arg$1, position);
    }
}
