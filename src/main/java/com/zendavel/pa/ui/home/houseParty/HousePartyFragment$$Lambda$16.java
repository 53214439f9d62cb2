/*
 * Supplies UserViewBinder with an ignore-click listener tied to one HousePartyFragment; onClick
 * hands that fragment and both ints to the static _lambda$initEvent$15.
 */
package com.zendavel.pa.ui.home.houseParty;

import com.zendavel.pa.ui.home.houseParty.viewBinder.UserViewBinder;

final class HousePartyFragment$$Lambda$16 implements UserViewBinder.OnIgnoreClickListener {
    /**
     * Fixed at construction and kept for the wrapper's lifetime, so the listener holds a strong
     * reference to the fragment.
     */
    private final HousePartyFragment arg$1;

    private HousePartyFragment$$Lambda$16(HousePartyFragment housePartyFragment) {
        this.arg$1 = housePartyFragment;
    }

    public static UserViewBinder.OnIgnoreClickListener lambdaFactory$(HousePartyFragment housePartyFragment) {
        return new HousePartyFragment$$Lambda$16(housePartyFragment);
    }

    @Override // com.zendavel.pa.ui.home.houseParty.viewBinder.UserViewBinder.OnIgnoreClickListener
    public void onClick(int first, int second) {
        HousePartyFragment._lambda$initEvent$15(this.arg$1, first, second);
    }
}
