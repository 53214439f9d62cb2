/*
 * Emoji popup item listener that keeps a HousePartyActivity. Each OnClick passes the int from the
 * popup, together with the activity, to the static _lambda$null$9 handler.
 */
package com.zendavel.pa.ui.home.houseParty;

import com.zendavel.pa.ui.home.houseParty.widget.EmojiPopupWindow;

final class HousePartyActivity$$Lambda$58 implements EmojiPopupWindow.OnItemEmojiClickListener {
    private final HousePartyActivity arg$1;

    private HousePartyActivity$$Lambda$58(HousePartyActivity housePartyActivity) {
        this.arg$1 = housePartyActivity;
    }

    public static EmojiPopupWindow.OnItemEmojiClickListener lambdaFactory$(HousePartyActivity housePartyActivity) {
        return new HousePartyActivity$$Lambda$58(housePartyActivity);
    }

    public void OnClick(int i) {
        HousePartyActivity._lambda$null$9(this.arg$1, i);
    }
}
