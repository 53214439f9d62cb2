/*
 * Bridges ContentAdapter item clicks to HousePartyActivity._lambda$initEvent$10, passing along the
 * activity captured by lambdaFactory$.
 */
package com.zendavel.pa.ui.home.houseParty;

import com.zendavel.pa.ui.home.houseParty.adapter.ContentAdapter;

final class HousePartyActivity$$Lambda$10 implements ContentAdapter.OnItemClickListener {
    private final HousePartyActivity activity;
    private HousePartyActivity$$Lambda$10(HousePartyActivity housePartyActivity){
        this.activity = housePartyActivity;
    }

    public static ContentAdapter.OnItemClickListener lambdaFactory$(HousePartyActivity housePartyActivity){
        return new HousePartyActivity$$Lambda$10(housePartyActivity);
    }

    @Override
    public void onClick(int position, boolean isFriend, int spaceId) {
        // Position, the isFriend flag and spaceId go through unchanged, in the order the adapter
        // supplies them.
        HousePartyActivity._lambda$initEvent$10(activity,position,isFriend,spaceId);
    }
}
