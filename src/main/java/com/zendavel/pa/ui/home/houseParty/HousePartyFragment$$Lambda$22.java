/*
 * Provides a UserViewBinder item-click listener that needs no fragment: onClick passes its two
 * ints straight to the static _lambda$initEvent$21.
 */
package com.zendavel.pa.ui.home.houseParty;

import com.zendavel.pa.ui.home.houseParty.viewBinder.UserViewBinder;

final class HousePartyFragment$$Lambda$22 implements UserViewBinder.OnItemClickListener {
    /**
     * Holding no state, one shared instance serves every caller; it is created when the class is
     * initialized.
     */
    private static final HousePartyFragment$$Lambda$22 instance = new HousePartyFragment$$Lambda$22();

    private HousePartyFragment$$Lambda$22() {
    }

    public static UserViewBinder.OnItemClickListener lambdaFactory$() {
        return instance;
    }

    @Override // com.zendavel.pa.ui.home.houseParty.viewBinder.UserViewBinder.OnItemClickListener
    public void onClick(int first, int second) {
        HousePartyFragment._lambda$initEvent$21(first, second);
    }
}
