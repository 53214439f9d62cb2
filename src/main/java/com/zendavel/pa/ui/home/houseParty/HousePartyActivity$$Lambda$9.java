/*
 * ContentAdapter gift click listener that keeps a HousePartyActivity. Each onClick forwards the
 * single int it receives, together with the activity, to the static _lambda$initEvent$8 handler.
 */
package com.zendavel.pa.ui.home.houseParty;

import com.zendavel.pa.ui.home.houseParty.adapter.ContentAdapter;

final class HousePartyActivity$$Lambda$9 implements ContentAdapter.OnSendGiftCliclkListener {
    private final HousePartyActivity arg$1;

    private HousePartyActivity$$Lambda$9(HousePartyActivity activity) {
        this.arg$1 = activity;
    }

    public static ContentAdapter.OnSendGiftCliclkListener lambdaFactory$(HousePartyActivity activity) {
        return new HousePartyActivity$$Lambda$9(activity);
    }

    @Override // com.zendavel.pa.ui.home.houseParty.adapter.ContentAdapter.OnSendGiftCliclkListener
    public void onClick(int i) {
        // The int is passed through unchanged, so the handler sees exactly the value the adapter
        // supplied.
        HousePartyActivity._lambda$initEvent$8(this.arg$1, i);
    }
}
