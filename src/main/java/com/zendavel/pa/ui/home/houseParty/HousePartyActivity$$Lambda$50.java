/*
 * Android ValueAnimator update listener that holds a HousePartyActivity and a View. On every
 * animation frame it hands both, plus the running animator, to the static _lambda$giftShowAnim$50
 * handler.
 */
package com.zendavel.pa.ui.home.houseParty;

import android.animation.ValueAnimator;
import android.view.View;

final class HousePartyActivity$$Lambda$50 implements ValueAnimator.AnimatorUpdateListener {
    private final HousePartyActivity arg$1;
    /**
     * The view fixed at creation, so every update from an animator carrying this listener targets
     * the same view.
     */
    private final View arg$2;

    private HousePartyActivity$$Lambda$50(HousePartyActivity activity, View view) {
        this.arg$1 = activity;
        this.arg$2 = view;
    }

    public static ValueAnimator.AnimatorUpdateListener lambdaFactory$(HousePartyActivity activity, View view) {
        return new HousePartyActivity$$Lambda$50(activity, view);
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        HousePartyActivity._lambda$giftShowAnim$50(this.arg$1, this.arg$2, valueAnimator);
    }
}
