/*
 * Adapts an EmojiPopupWindow.OnItemEmojiClickListener so a click in the popup is handled by the
 * static _lambda$null$10 together with one bound NearbyPartyActivity.
 */
package com.zendavel.pa.ui.home.nearbyParty;

import com.zendavel.pa.ui.home.houseParty.widget.EmojiPopupWindow;

final class NearbyPartyActivity$$Lambda$58 implements EmojiPopupWindow.OnItemEmojiClickListener {
    private final NearbyPartyActivity arg$1;

    private NearbyPartyActivity$$Lambda$58(NearbyPartyActivity nearbyPartyActivity) {
        this.arg$1 = nearbyPartyActivity;
    }

    /**
     * Returns a new listener per call, each tied to the activity it receives.
     */
    public static EmojiPopupWindow.OnItemEmojiClickListener lambdaFactory$(NearbyPartyActivity nearbyPartyActivity) {
        return new NearbyPartyActivity$$Lambda$58(nearbyPartyActivity);
    }

    @Override
    public void OnClick(int i) {
        // The int supplied by the popup is forwarded unchanged, after the activity argument.
        NearbyPartyActivity._lambda$null$10(this.arg$1, i);
    }
}
