/*
 * Makes a View.OnClickListener bound to one HousePartyFragment. Each clicked View is forwarded,
 * with that fragment, to HousePartyFragment._lambda$initEvent$7.
 */
package com.zendavel.pa.ui.home.houseParty;

import android.view.View;

final class HousePartyFragment$$Lambda$8 implements View.OnClickListener {
    private final HousePartyFragment arg$1;

    private HousePartyFragment$$Lambda$8(HousePartyFragment housePartyFragment) {
        this.arg$1 = housePartyFragment;
    }

    public static View.OnClickListener lambdaFactory$(HousePartyFragment housePartyFragment) {
        return new HousePartyFragment$$Lambda$8(housePartyFragment);
    }

    public void onClick(View view) {
        // The target differs from Lambda$7's _lambda$initEvent$6, so swapping the two listeners
        // swaps how the clicks are handled.
        HousePartyFragment._lambda$initEvent$7(this.arg$1, view);
    }
}
