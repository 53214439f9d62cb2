/*
 * Sends UserViewBinder add-friend clicks to HousePartyActivity._lambda$initEvent$21, adding the
 * activity that lambdaFactory$ captured in front of the binder's arguments.
 */
package com.zendavel.pa.ui.home.houseParty;

import com.zendavel.pa.ui.home.houseParty.model.UserModel;
import com.zendavel.pa.ui.home.houseParty.viewBinder.UserViewBinder;

final class HousePartyActivity$$Lambda$21 implements UserViewBinder.OnAddFriendClickListener {
    private final HousePartyActivity activity;
    private HousePartyActivity$$Lambda$21(HousePartyActivity housePartyActivity) {
        this.activity = housePartyActivity;
    }
    public static UserViewBinder.OnAddFriendClickListener lambdaFactory$(HousePartyActivity housePartyActivity) {
        return new HousePartyActivity$$Lambda$21(housePartyActivity);
    }

    @Override
    public void onClick(int subPosition, int position, UserModel user) {
        // subPosition, position and the UserModel are forwarded untouched and in the same order
        // the binder supplies them.
        HousePartyActivity._lambda$initEvent$21(activity,subPosition,position,user);
    }
}
