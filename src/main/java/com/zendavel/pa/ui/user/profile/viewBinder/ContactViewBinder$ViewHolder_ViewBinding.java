/*
 * Binds the contact row's view fields for ButterKnife. The constructor finds each view by id
 * inside the source view and assigns it to the holder, and unbind clears those fields again. Each
 * binding object can be unbound only once.
 */
package com.zendavel.pa.ui.user.profile.viewBinder;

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
  public ContactViewBinder$ViewHolder_ViewBinding(ContactViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // from the inflated layout, so the layout must contain every one of these five ids.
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
    // Clearing target first makes a second unbind call fail here rather than quietly succeed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInviteContact = null;
    target.llRight = null;
    target.tvNickName = null;
    target.vBtmLine = null;
    target.tvIgnore = null;
  }
}
