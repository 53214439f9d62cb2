/*
 * Connects InviteUserInfoFragment's three TextView fields to views in an inflated layout and
 * clears them again. The constructor looks up each id under source and checks its type, failing if
 * a view is missing or of the wrong class.
 */
package com.zendavel.pa.ui.home.bottomSheet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendavel.pa.R;

public class InviteUserInfoFragment_ViewBinding implements Unbinder {
    private InviteUserInfoFragment target;

    @UiThread
    public InviteUserInfoFragment_ViewBinding(InviteUserInfoFragment target, View source) {
        this.target = target;

        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
        target.tvCommonFriend = Utils.findRequiredViewAsType(source, R.id.tv_common_friend, "field 'tvCommonFriend'", TextView.class);
        target.tvInviteFriend = Utils.findRequiredViewAsType(source, R.id.tv_invite_friend, "field 'tvInviteFriend'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InviteUserInfoFragment target = this.target;
        // A second unbind throws, because target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNickName = null;
        target.tvCommonFriend = null;
        target.tvInviteFriend = null;
    }
}
