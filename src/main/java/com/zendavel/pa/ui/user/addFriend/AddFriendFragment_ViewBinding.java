/*
 * Looks up six views of the add-friend hub by id in the inflated root and stores them in the
 * fragment's fields, and unbind later sets those same fields to null. The constructor must run on
 * the UI thread after the layout exists, and unbind may run only once for each instance.
 */
package com.zendavel.pa.ui.user.addFriend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendavel.pa.R;

/**
 * Binds the add-friend hub: title bar and the search, contacts and invite rows.
 */
public class AddFriendFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null first; that null is how a second unbind is
   * detected.
   */
  private AddFriendFragment target;

  @UiThread
  public AddFriendFragment_ViewBinding(AddFriendFragment target, View source) {
    this.target = target;

    // Each typed lookup throws an exception naming the field if the id is absent or the view has
    // another class, so a layout change shows up at bind time rather than as a later null.
    target.ibLeft = Utils.findRequiredViewAsType(source, R.id.ib_left, "field 'ibLeft'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ibRight = Utils.findRequiredViewAsType(source, R.id.ib_right, "field 'ibRight'", ImageButton.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.llContact = Utils.findRequiredViewAsType(source, R.id.ll_contact, "field 'llContact'", LinearLayout.class);
    target.llInvite = Utils.findRequiredViewAsType(source, R.id.ll_invite, "field 'llInvite'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFriendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibLeft = null;
    target.tvTitle = null;
    target.ibRight = null;
    target.llSearch = null;
    target.llContact = null;
    target.llInvite = null;
  }
}
