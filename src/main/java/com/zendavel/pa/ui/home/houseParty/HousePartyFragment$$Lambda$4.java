/*
 * Turns a HousePartyFragment into a ContentAdapter.OnAddFriendClickListener. Each add-friend
 * click's View and int are forwarded unchanged, with the fragment, to
 * HousePartyFragment._lambda$initEvent$3.
 */
package com.zendavel.pa.ui.home.houseParty;

import android.view.View;

import com.zendavel.pa.ui.home.houseParty.adapter.ContentAdapter;

final class HousePartyFragment$$Lambda$4 implements ContentAdapter.OnAddFriendClickListener {
    private final HousePartyFragment arg$1;

    private HousePartyFragment$$Lambda$4(HousePartyFragment housePartyFragment) {
        this.arg$1 = housePartyFragment;
    }

    public static ContentAdapter.OnAddFriendClickListener lambdaFactory$(HousePartyFragment housePartyFragment) {
        return new HousePartyFragment$$Lambda$4(housePartyFragment);
    }

    /**
     * The int comes from ContentAdapter and is passed through with no range check here.
     */
    public void onClick(View view, int i) {
        HousePartyFragment._lambda$initEvent$3(this.arg$1, view, i);
    }
}
