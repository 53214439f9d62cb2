/*
 * Binds the five action TextViews of the house-party more sheet into PartyMoreFragment's fields by
 * id and nulls them again on unbind, which may run only once.
 */
package com.zendavel.pa.ui.home.houseParty.bottomSheet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendavel.pa.R;

public class PartyMoreFragment_ViewBinding implements Unbinder {
  private PartyMoreFragment target;

  /**
   * Runs on the main thread and searches source's subtree for each id.
   */
  @UiThread
  public PartyMoreFragment_ViewBinding(PartyMoreFragment target, View source) {
    this.target = target;

    // A missing id, or a view that is not a TextView, throws here, leaving the fields bound so far
    // set.
    target.tvSwitchCamera = Utils.findRequiredViewAsType(source, R.id.tv_switch_camera, "field 'tvSwitchCamera'", TextView.class);
    target.tvMicrophone = Utils.findRequiredViewAsType(source, R.id.tv_microphone, "field 'tvMicrophone'", TextView.class);
    target.tvLockHouse = Utils.findRequiredViewAsType(source, R.id.tv_lock_house, "field 'tvLockHouse'", TextView.class);
    target.tvHideHouse = Utils.findRequiredViewAsType(source, R.id.tv_hide_house, "field 'tvHideHouse'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartyMoreFragment target = this.target;
    // A null target marks a binding already cleared, so a repeat unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSwitchCamera = null;
    target.tvMicrophone = null;
    target.tvLockHouse = null;
    target.tvHideHouse = null;
    target.tvCancel = null;
  }
}
