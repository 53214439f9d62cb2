/*
 * Adapts a ContentAdapter.OnAddFriendClickListener so a click reported by the content adapter is
 * handled by the static _lambda$initEvent$8, together with one bound NearbyPartyActivity.
 */
package com.zendavel.pa.ui.home.nearbyParty;

import com.zendavel.pa.ui.home.agora.model.VideoViewModel;
import com.zendavel.pa.ui.home.nearbyParty.adapter.ContentAdapter;

final class NearbyPartyActivity$$Lambda$9 implements ContentAdapter.OnAddFriendClickListener {
    private final NearbyPartyActivity arg$1;

    private NearbyPartyActivity$$Lambda$9(NearbyPartyActivity nearbyPartyActivity) {
        this.arg$1 = nearbyPartyActivity;
    }

    /**
     * Builds a new listener per call, each keeping the activity it was given.
     */
    public static ContentAdapter.OnAddFriendClickListener lambdaFactory$(NearbyPartyActivity nearbyPartyActivity) {
        return new NearbyPartyActivity$$Lambda$9(nearbyPartyActivity);
    }

    @Override
    public void onClick(VideoViewModel videoViewModel, int i, int i2) {
        // The VideoViewModel and both ints from the adapter are passed through unchanged and in
        // the same order, after the activity.
        NearbyPartyActivity._lambda$initEvent$8(this.arg$1, videoViewModel, i, i2);
    }
}
