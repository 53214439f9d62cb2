/*
 * Adapts an Android ValueAnimator.AnimatorUpdateListener that binds a NearbyPartyActivity and one
 * View, so each animation frame is handled by the static _lambda$giftShowAnim$50.
 */
package com.zendavel.pa.ui.home.nearbyParty;

import android.animation.ValueAnimator;
import android.view.View;

final class NearbyPartyActivity$$Lambda$50 implements ValueAnimator.AnimatorUpdateListener {
    private final NearbyPartyActivity arg$1;
    private final View arg$2;

    private NearbyPartyActivity$$Lambda$50(NearbyPartyActivity nearbyPartyActivity, View view) {
        this.arg$1 = nearbyPartyActivity;
        this.arg$2 = view;
    }

    /**
     * Each call builds a new listener; the View captured here is the one every frame update refers
     * to.
     */
    public static ValueAnimator.AnimatorUpdateListener lambdaFactory$(NearbyPartyActivity nearbyPartyActivity, View view) {
        return new NearbyPartyActivity$$Lambda$50(nearbyPartyActivity, view);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // ValueAnimator calls this on each frame; the animator is forwarded so the static method
        // can read its current animated value, along with the activity and the captured View.
        NearbyPartyActivity._lambda$giftShowAnim$50(this.arg$1, this.arg$2, valueAnimator);
    }
}
