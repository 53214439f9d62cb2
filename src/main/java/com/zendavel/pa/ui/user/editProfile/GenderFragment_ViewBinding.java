/*
 * Finds the male, female and cancel text views of the gender sheet in the inflated root, stores
 * them in the fragment, and clears them again in unbind.
 */
package com.zendavel.pa.ui.user.editProfile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendavel.pa.R;

/**
 * Binds the gender sheet's three choices into the fragment.
 */
public class GenderFragment_ViewBinding implements Unbinder {
  private GenderFragment target;

  @UiThread
  public GenderFragment_ViewBinding(GenderFragment target, View source) {
    this.target = target;

    // All three are required TextViews; a missing id throws at bind time.
    target.tvSelectMale = Utils.findRequiredViewAsType(source, R.id.tv_select_male, "field 'tvSelectMale'", TextView.class);
    target.tvSelectFemale = Utils.findRequiredViewAsType(source, R.id.tv_select_female, "field 'tvSelectFemale'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GenderFragment target = this.target;
    // Calling unbind twice throws, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectMale = null;
    target.tvSelectFemale = null;
    target.tvCancel = null;
  }
}
