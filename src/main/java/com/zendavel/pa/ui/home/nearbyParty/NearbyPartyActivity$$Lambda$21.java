/*
 * Connects UserViewBinder's add-friend click to NearbyPartyActivity, passing the position, the
 * index and a UserModel to a static handler together with the captured activity.
 */
package com.zendavel.pa.ui.home.nearbyParty;

import com.zendavel.pa.ui.home.nearbyParty.model.UserModel;
import com.zendavel.pa.ui.home.nearbyParty.viewBinder.UserViewBinder;

final class NearbyPartyActivity$$Lambda$21 implements UserViewBinder.OnAddFriendClickListener {
    private final NearbyPartyActivity arg$1;

    private NearbyPartyActivity$$Lambda$21(NearbyPartyActivity nearbyPartyActivity) {
        this.arg$1 = nearbyPartyActivity;
    }

    public static UserViewBinder.OnAddFriendClickListener lambdaFactory$(NearbyPartyActivity nearbyPartyActivity) {
        return new NearbyPartyActivity$$Lambda$21(nearbyPartyActivity);
    }

    @Override
    public void onClick(int position, int index, UserModel userModel) {
        // The UserModel reference is handed over as is, so a null from the binder reaches the
        // handler unchanged.
        NearbyPartyActivity._lambda$initEvent$21(this.arg$1, position, index, userModel);
    }
}
