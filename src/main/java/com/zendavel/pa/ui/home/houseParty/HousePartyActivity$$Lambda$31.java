/*
 * Implements ToggleDragView.ToggleDragViewListener by forwarding every position change of the
 * dragged view to HousePartyActivity._lambda$initEvent$31 along with the activity captured by
 * lambdaFactory$.
 */
package com.zendavel.pa.ui.home.houseParty;

import android.view.View;

import com.zendavel.pa.ui.home.houseParty.widget.ToggleDragView;

final class HousePartyActivity$$Lambda$31 implements ToggleDragView.ToggleDragViewListener{
    private final HousePartyActivity activity;
    private HousePartyActivity$$Lambda$31(HousePartyActivity housePartyActivity){
        this.activity = housePartyActivity;
    }
    public static ToggleDragView.ToggleDragViewListener lambdaFactory$(HousePartyActivity housePartyActivity){
        return new HousePartyActivity$$Lambda$31(housePartyActivity);
    }
    @Override
    public void onViewPositionChanged(View changedView, int left, int right,int dx, int dy) {
        // The four ints keep the callback's order; reordering them would compile but misroute
        // values.
        HousePartyActivity._lambda$initEvent$31(activity,changedView,left,right,dx,dy);
    }
}
