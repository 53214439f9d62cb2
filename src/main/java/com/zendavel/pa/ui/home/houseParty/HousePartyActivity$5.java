/*
 * Animation listener that acts when the animation it is attached to ends. It puts the
 * invite-friend string on tvInviteNewFriendLong, then starts a two-second RxJava timer on the main
 * thread, and when the timer fires it clears the text and collapses the view horizontally. The
 * timer is composed with bindUntilEvent(DESTROY), so if the activity is destroyed first, the
 * stream ends and the collapse never runs. The start and repeat callbacks do nothing.
 */
package com.zendavel.pa.ui.home.houseParty;

import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.zendavel.pa.R;
import com.zendavel.pa.utils.ViewUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

class HousePartyActivity$5 implements Animation.AnimationListener {
    /**
     * The owning activity; both onAnimationEnd and the delayed Rx callback reach
     * tvInviteNewFriendLong through this field.
     */
    final HousePartyActivity this$0;

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {
    }

    HousePartyActivity$5(HousePartyActivity this$0) {
        this.this$0 = this$0;
    }

    public void onAnimationEnd(Animation animation) {
        this.this$0.tvInviteNewFriendLong.setText(ViewUtil.getString(R.string.main_house_list_invite_friend));
        // Emits once after two seconds, observed on the main thread so the view may be touched,
        // and is cut off when the activity reaches DESTROY.
        Observable.timer(2, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribeOn(AndroidSchedulers.mainThread()).compose(this.this$0.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(HousePartyActivity$5$$Lambda$1.lambdaFactory$(this));
    }

    // Clears the invite text and shrinks the button back after the delay
    static void _lambda$onAnimationEnd$0(HousePartyActivity$5 listener, Long aLong) throws Exception {
        listener.this$0.tvInviteNewFriendLong.setText("");
        // Scales x from 1 to 0 while y stays at 1. Pivot type 1 is RELATIVE_TO_SELF, so the pivot
        // sits at 90% of the width and at the bottom edge, and the view shrinks toward a point
        // near its right end.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 1.0f, 1, 0.9f, 1, 1.0f);
        scaleAnimation.setDuration(500);
        // fillAfter keeps the zero-width state after the 500 ms run instead of snapping the view
        // back to full width.
        scaleAnimation.setFillAfter(true);
        listener.this$0.tvInviteNewFriendLong.startAnimation(scaleAnimation);
    }
}
