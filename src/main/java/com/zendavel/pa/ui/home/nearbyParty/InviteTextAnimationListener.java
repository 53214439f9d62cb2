/*
 * Once the invite text's entrance animation finishes, this listener shows the long invite-friend
 * text, waits two seconds, then clears the text and collapses the view sideways. It holds its
 * activity and reaches straight into that activity's bound text view, so it must only run while
 * those views are bound.
 */
package com.zendavel.pa.ui.home.nearbyParty;

import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.zendavel.pa.R;
import com.zendavel.pa.utils.ViewUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

/**
 * 动画监听
 */

class InviteTextAnimationListener implements Animation.AnimationListener {
    private final NearbyPartyActivity activity;

    InviteTextAnimationListener(NearbyPartyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.tvInviteNewFriendLong.setText(ViewUtil.getString(R.string.main_house_list_invite_friend));
        //停留两秒消失
        Observable.timer(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(aLong -> {
                    // Runs on the main thread after the two-second timer; bindUntilEvent ends the
                    // stream when the activity is destroyed, so this block is skipped if
                    // destruction comes before the two seconds pass.
                    activity.tvInviteNewFriendLong.setText("");
                    // X scales from 1 to 0 while Y stays at 1, pivoting at 90% of the width and at
                    // the bottom edge, so the view narrows toward its right side; fillAfter keeps
                    // it collapsed after the 500 ms run.
                    ScaleAnimation scaleAnimation = new ScaleAnimation(1, 0, 1, 1, Animation.RELATIVE_TO_SELF, 0.9f, Animation.RELATIVE_TO_SELF, 1);
                    scaleAnimation.setDuration(500);
                    scaleAnimation.setFillAfter(true);
                    activity.tvInviteNewFriendLong.startAnimation(scaleAnimation);
                });
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
