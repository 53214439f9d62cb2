/*
 * Adapts ContentAdapter.OnAddFriendClickListener. Each click's View and position go, with the
 * bound fragment, to NearbyPartyFragment._lambda$initEvent$4.
 */
package com.zendavel.pa.ui.home.nearbyParty;

import android.view.View;

import com.zendavel.pa.ui.home.nearbyParty.adapter.ContentAdapter;

final class NearbyPartyFragment$$Lambda$5 implements ContentAdapter.OnAddFriendClickListener {
    private final NearbyPartyFragment arg$1;

    private NearbyPartyFragment$$Lambda$5(NearbyPartyFragment nearbyPartyFragment) {
        this.arg$1 = nearbyPartyFragment;
    }

    public static ContentAdapter.OnAddFriendClickListener lambdaFactory$(NearbyPartyFragment nearbyPartyFragment) {
        // Each call makes a new listener that keeps the given fragment reachable while the
        // listener is held.
        return new NearbyPartyFragment$$Lambda$5(nearbyPartyFragment);
    }

    @Override
    public void onClick(View view, int position) {
        NearbyPartyFragment._lambda$initEvent$4(this.arg$1, view, position);
    }
}
