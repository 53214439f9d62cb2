/*
 * Fills InviteFragment's four TextView fields and later clears them. The constructor looks up each
 * view by id in the inflated layout. unbind nulls the fields and may run only once per binding.
 */
package com.zendavel.pa.ui.user.addFriend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendavel.pa.R;

public class InviteFragment_ViewBinding implements Unbinder {
    private InviteFragment target;

    @UiThread
    public InviteFragment_ViewBinding(InviteFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not a TextView; the
        // quoted text names the field in that error.
        target.tvInviteContact = Utils.findRequiredViewAsType(source, R.id.tv_invite_contact, "field 'tvInviteContact'", TextView.class);
        target.tvInviteWeibo = Utils.findRequiredViewAsType(source, R.id.tv_invite_weibo, "field 'tvInviteWeibo'", TextView.class);
        target.tvInviteWechat = Utils.findRequiredViewAsType(source, R.id.tv_invite_wechat, "field 'tvInviteWechat'", TextView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        InviteFragment target = this.target;
        // Clearing target on the first call makes any second unbind fail here instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvInviteContact = null;
        target.tvInviteWeibo = null;
        target.tvInviteWechat = null;
        target.tvCancel = null;
    }
}
