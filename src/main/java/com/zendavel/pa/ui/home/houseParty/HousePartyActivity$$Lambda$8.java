/*
 * ContentAdapter add-friend click listener that keeps a HousePartyActivity. On each click it
 * forwards the activity, the clicked VideoViewModel and both int arguments, in the same order, to
 * the static _lambda$initEvent$7 handler.
 */
package com.zendavel.pa.ui.home.houseParty;

import com.zendavel.pa.ui.home.agora.model.VideoViewModel;
import com.zendavel.pa.ui.home.houseParty.adapter.ContentAdapter;

final class HousePartyActivity$$Lambda$8 implements ContentAdapter.OnAddFriendClickListener {
    private final HousePartyActivity arg$1;

    private HousePartyActivity$$Lambda$8(HousePartyActivity activity) {
        this.arg$1 = activity;
    }

    public static ContentAdapter.OnAddFriendClickListener lambdaFactory$(HousePartyActivity activity) {
        return new HousePartyActivity$$Lambda$8(activity);
    }

    @Override // com.zendavel.pa.ui.home.houseParty.adapter.ContentAdapter.OnAddFriendClickListener
    public void onClick(VideoViewModel videoViewModel, int i, int i2) {
        // Argument order matters: i and i2 reach the handler exactly as the adapter passed them,
        // so swapping them here would silently mix up the two values.
        HousePartyActivity._lambda$initEvent$7(this.arg$1, videoViewModel, i, i2);
    }
}
