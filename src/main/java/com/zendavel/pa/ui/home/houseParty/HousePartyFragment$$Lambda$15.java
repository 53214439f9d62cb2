/*
 * Connects UserViewBinder's add-friend callback to HousePartyFragment, passing the stored
 * fragment, both int arguments and the UserModel to the static _lambda$initEvent$14 in that order.
 */
package com.zendavel.pa.ui.home.houseParty;

import com.zendavel.pa.ui.home.houseParty.model.UserModel;
import com.zendavel.pa.ui.home.houseParty.viewBinder.UserViewBinder;

final class HousePartyFragment$$Lambda$15 implements UserViewBinder.OnAddFriendClickListener {
    private final HousePartyFragment arg$1;

    private HousePartyFragment$$Lambda$15(HousePartyFragment housePartyFragment) {
        this.arg$1 = housePartyFragment;
    }

    public static UserViewBinder.OnAddFriendClickListener lambdaFactory$(HousePartyFragment housePartyFragment) {
        return new HousePartyFragment$$Lambda$15(housePartyFragment);
    }

    @Override // com.zendavel.pa.ui.home.houseParty.viewBinder.UserViewBinder.OnAddFriendClickListener
    public void onClick(int first, int second, UserModel userModel) {
        // The UserModel reference is handed on directly and unchecked, so a null from the binder
        // reaches the target.
        HousePartyFragment._lambda$initEvent$14(this.arg$1, first, second, userModel);
    }
}
