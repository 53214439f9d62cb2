/*
 * Connects a PartyGroupListViewBinder.ViewHolder to its layout by looking up the tv_group_name
 * view and storing it in tvGroupName, and later releases that reference.
 */
package com.zendavel.pa.ui.home.houseList.viewBinder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendavel.pa.R;

public class PartyGroupListViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private PartyGroupListViewBinder.ViewHolder target;

  @UiThread
  public PartyGroupListViewBinder$ViewHolder_ViewBinding(PartyGroupListViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the view is missing or is not a TextView, naming the field in the message.
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartyGroupListViewBinder.ViewHolder target = this.target;
    // A second unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGroupName = null;
  }
}
