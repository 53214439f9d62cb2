/*
 * Animation update listener carrying a HousePartyFragment and a View; on every frame it passes
 * both, plus the ValueAnimator, to the static _lambda$giftShowAnim$34.
 */
package com.zendavel.pa.ui.home.houseParty;

import android.animation.ValueAnimator;
import android.view.View;

final class HousePartyFragment$$Lambda$35 implements ValueAnimator.AnimatorUpdateListener {
    private final HousePartyFragment arg$1;
    /**
     * The View is captured once, so every update of a given animator targets the same view;
     * animating another view needs another listener.
     */
    private final View arg$2;

    private HousePartyFragment$$Lambda$35(HousePartyFragment housePartyFragment, View view) {
        this.arg$1 = housePartyFragment;
        this.arg$2 = view;
    }

    public static ValueAnimator.AnimatorUpdateListener lambdaFactory$(HousePartyFragment housePartyFragment, View view) {
        return new HousePartyFragment$$Lambda$35(housePartyFragment, view);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        HousePartyFragment._lambda$giftShowAnim$34(this.arg$1, this.arg$2, valueAnimator);
    }
}
