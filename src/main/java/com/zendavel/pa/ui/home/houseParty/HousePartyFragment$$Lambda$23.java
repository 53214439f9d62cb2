/*
 * A stateless FriendViewBinder item-click listener whose onClick forwards both int arguments, in
 * order, to the static _lambda$initEvent$22 without any fragment reference.
 */
package com.zendavel.pa.ui.home.houseParty;

import com.zendavel.pa.ui.home.houseParty.viewBinder.FriendViewBinder;

final class HousePartyFragment$$Lambda$23 implements FriendViewBinder.OnItemClickListener {
    private static final HousePartyFragment$$Lambda$23 instance = new HousePartyFragment$$Lambda$23();

    private HousePartyFragment$$Lambda$23() {
    }

    /**
     * Always returns the same instance, so repeated calls yield one listener object that compares
     * equal by reference.
     */
    public static FriendViewBinder.OnItemClickListener lambdaFactory$() {
        return instance;
    }

    @Override // com.zendavel.pa.ui.home.houseParty.viewBinder.FriendViewBinder.OnItemClickListener
    public void onClick(int first, int second) {
        HousePartyFragment._lambda$initEvent$22(first, second);
    }
}
