/*
 * Routes FriendViewBinder's invite-click callback into HousePartyFragment by calling the static
 * _lambda$initEvent$12 with the stored fragment followed by all four callback arguments.
 */
package com.zendavel.pa.ui.home.houseParty;

import android.view.View;

import com.zendavel.pa.ui.home.houseParty.model.FriendModel;
import com.zendavel.pa.ui.home.houseParty.viewBinder.FriendViewBinder;

final class HousePartyFragment$$Lambda$13 implements FriendViewBinder.OnInviteClickListener {
    private final HousePartyFragment arg$1;

    private HousePartyFragment$$Lambda$13(HousePartyFragment housePartyFragment) {
        this.arg$1 = housePartyFragment;
    }

    public static FriendViewBinder.OnInviteClickListener lambdaFactory$(HousePartyFragment housePartyFragment) {
        return new HousePartyFragment$$Lambda$13(housePartyFragment);
    }

    @Override // com.zendavel.pa.ui.home.houseParty.viewBinder.FriendViewBinder.OnInviteClickListener
    public void onClick(int position, View view, View otherView, FriendModel friendModel) {
        // The position, both views and the FriendModel are passed through in the order they
        // arrive, with no checks, so a null model or view reaches the target as is.
        HousePartyFragment._lambda$initEvent$12(this.arg$1, position, view, otherView, friendModel);
    }
}
