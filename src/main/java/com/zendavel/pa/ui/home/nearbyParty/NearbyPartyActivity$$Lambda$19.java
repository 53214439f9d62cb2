/*
 * Routes FriendViewBinder's invite click to NearbyPartyActivity. The position, the two View
 * arguments and the FriendModel go in the same order to a static handler that also receives the
 * activity captured at construction.
 */
package com.zendavel.pa.ui.home.nearbyParty;

import android.view.View;

import com.zendavel.pa.ui.home.nearbyParty.model.FriendModel;
import com.zendavel.pa.ui.home.nearbyParty.viewBinder.FriendViewBinder;

final class NearbyPartyActivity$$Lambda$19 implements FriendViewBinder.OnInviteClickListener {
    private final NearbyPartyActivity arg$1;

    private NearbyPartyActivity$$Lambda$19(NearbyPartyActivity nearbyPartyActivity) {
        this.arg$1 = nearbyPartyActivity;
    }

    public static FriendViewBinder.OnInviteClickListener lambdaFactory$(NearbyPartyActivity nearbyPartyActivity) {
        return new NearbyPartyActivity$$Lambda$19(nearbyPartyActivity);
    }

    @Override
    public void onClick(int position, View view, View otherView, FriendModel friendModel) {
        // Nothing is copied or checked here, so the handler gets the same View and FriendModel
        // references that the binder supplied.
        NearbyPartyActivity._lambda$initEvent$19(this.arg$1, position, view, otherView, friendModel);
    }
}
