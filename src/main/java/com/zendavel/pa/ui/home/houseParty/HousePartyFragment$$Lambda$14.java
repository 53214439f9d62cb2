/*
 * Implements UserViewBinder.OnAcceptClickListener for one HousePartyFragment; each onClick
 * forwards its two int arguments, in order, to the static _lambda$initEvent$13 with that fragment.
 */
package com.zendavel.pa.ui.home.houseParty;

import com.zendavel.pa.ui.home.houseParty.viewBinder.UserViewBinder;

final class HousePartyFragment$$Lambda$14 implements UserViewBinder.OnAcceptClickListener {
    private final HousePartyFragment arg$1;

    private HousePartyFragment$$Lambda$14(HousePartyFragment housePartyFragment) {
        this.arg$1 = housePartyFragment;
    }

    public static UserViewBinder.OnAcceptClickListener lambdaFactory$(HousePartyFragment housePartyFragment) {
        return new HousePartyFragment$$Lambda$14(housePartyFragment);
    }

    @Override // com.zendavel.pa.ui.home.houseParty.viewBinder.UserViewBinder.OnAcceptClickListener
    public void onClick(int first, int second) {
        // The two ints are not inspected here; whatever they mean is decided by the target method.
        HousePartyFragment._lambda$initEvent$13(this.arg$1, first, second);
    }
}
