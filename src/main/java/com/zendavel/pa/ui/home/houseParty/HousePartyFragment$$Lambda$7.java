/*
 * Makes a View.OnClickListener bound to one HousePartyFragment. Each click's View is forwarded,
 * with that fragment, to HousePartyFragment._lambda$initEvent$6.
 */
package com.zendavel.pa.ui.home.houseParty;

import android.view.View;

final class HousePartyFragment$$Lambda$7 implements View.OnClickListener {
    private final HousePartyFragment arg$1;

    private HousePartyFragment$$Lambda$7(HousePartyFragment housePartyFragment) {
        this.arg$1 = housePartyFragment;
    }

    /**
     * Each call returns a new listener, so two calls with the same fragment give two distinct
     * objects.
     */
    public static View.OnClickListener lambdaFactory$(HousePartyFragment housePartyFragment) {
        return new HousePartyFragment$$Lambda$7(housePartyFragment);
    }

    public void onClick(View view) {
        HousePartyFragment._lambda$initEvent$6(this.arg$1, view);
    }
}
