/*
 * Wraps a HousePartyFragment as a ContentAdapter.OnSendGiftCliclkListener. The int from each click
 * is forwarded, together with that fragment, to HousePartyFragment._lambda$initEvent$4.
 */
package com.zendavel.pa.ui.home.houseParty;

import com.zendavel.pa.ui.home.houseParty.adapter.ContentAdapter;

final class HousePartyFragment$$Lambda$5 implements ContentAdapter.OnSendGiftCliclkListener {
    private final HousePartyFragment arg$1;

    private HousePartyFragment$$Lambda$5(HousePartyFragment housePartyFragment) {
        this.arg$1 = housePartyFragment;
    }

    /**
     * Each call builds a new listener tied to the fragment passed in.
     */
    public static ContentAdapter.OnSendGiftCliclkListener lambdaFactory$(HousePartyFragment housePartyFragment) {
        return new HousePartyFragment$$Lambda$5(housePartyFragment);
    }

    public void onClick(int i) {
        HousePartyFragment._lambda$initEvent$4(this.arg$1, i);
    }
}
