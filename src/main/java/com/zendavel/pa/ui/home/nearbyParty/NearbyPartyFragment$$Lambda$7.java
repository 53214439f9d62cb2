package com.zendavel.pa.ui.home.nearbyParty;

import com.zendavel.pa.ui.home.nearbyParty.adapter.ContentAdapter;

/**
 * A ContentAdapter.OnItemClickListener that captures nothing. One shared instance passes all three
 * click arguments to NearbyPartyFragment._lambda$initEvent$6.
 */
final class NearbyPartyFragment$$Lambda$7 implements ContentAdapter.OnItemClickListener {
    private static final NearbyPartyFragment$$Lambda$7 instance = new NearbyPartyFragment$$Lambda$7();

    private NearbyPartyFragment$$Lambda$7() {
    }

    public static ContentAdapter.OnItemClickListener lambdaFactory$() {
        return instance;
    }

    @Override
    public void onClick(int position, boolean flag, int value) {
        // No fragment is passed, so the target gets only these three values.
        NearbyPartyFragment._lambda$initEvent$6(position, flag, value);
    }
}
