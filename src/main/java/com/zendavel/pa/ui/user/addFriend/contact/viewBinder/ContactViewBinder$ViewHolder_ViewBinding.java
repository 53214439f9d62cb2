/*
 * Binds the five views of a contact-row ViewHolder by resource id and clears them again on unbind.
 * The constructor finds each view in the source layout and assigns it to the matching holder
 * field. unbind nulls those fields and the stored target, so each binding can be unbound only
 * once.
 */
package com.zendavel.pa.ui.user.addFriend.contact.viewBinder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendavel.pa.R;

public class ContactViewBinder$ViewHolder_ViewBinding implements Unbinder {
    private ContactViewBinder.ViewHolder target;

    @UiThread
    public ContactViewBinder$ViewHolder_ViewBinding(ContactViewBinder.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is absent from the layout or
        // the view has the wrong type.
        target.tvInviteContact = Utils.findRequiredViewAsType(source, R.id.tv_invite_contact, "field 'tvInviteContact'", TextView.class);
        target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
        target.vBtmLine = Utils.findRequiredView(source, R.id.v_btm_line, "field 'vBtmLine'");
        target.tvIgnore = Utils.findRequiredViewAsType(source, R.id.tv_ignore, "field 'tvIgnore'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContactViewBinder.ViewHolder target = this.target;
        // A second unbind throws IllegalStateException, because the first call already set target
        // to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvInviteContact = null;
        target.llRight = null;
        target.tvNickName = null;
        target.vBtmLine = null;
        target.tvIgnore = null;
    }
}
