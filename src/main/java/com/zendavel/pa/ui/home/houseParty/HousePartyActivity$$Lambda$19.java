/*
 * Forwards FriendViewBinder invite clicks to HousePartyActivity._lambda$initEvent$19, passing the
 * activity captured by lambdaFactory$ ahead of the binder's position, two views and FriendModel
 * item.
 */
package com.zendavel.pa.ui.home.houseParty;

import android.view.View;

import com.zendavel.pa.ui.home.houseParty.model.FriendModel;
import com.zendavel.pa.ui.home.houseParty.viewBinder.FriendViewBinder;

final class HousePartyActivity$$Lambda$19 implements FriendViewBinder.OnInviteClickListener {
    private final HousePartyActivity activity;
    private HousePartyActivity$$Lambda$19(HousePartyActivity housePartyActivity){
        this.activity = housePartyActivity;
    }

    public static FriendViewBinder.OnInviteClickListener lambdaFactory$(HousePartyActivity housePartyActivity){
        return new HousePartyActivity$$Lambda$19(housePartyActivity);
    }

    @Override
    public void onClick(int position, View view, View view1, FriendModel item) {
        // Argument order matches the callback: position, view, view1, then item; since both views
        // are View, swapping them would compile yet mix them up.
        HousePartyActivity._lambda$initEvent$19(activity,position,view,view1,item);
    }
}
