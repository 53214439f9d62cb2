/*
 * Connects CommonUseFragment's annotated fields to the views of an inflated layout and later
 * releases them. The constructor looks up each id in source and casts the view to the field's
 * type. findRequiredViewAsType throws an exception naming the field if a view is missing or of
 * another type. unbind nulls the same fields and clears target, so a second call throws.
 */
package com.zendavel.pa.ui.setting.commonuse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendavel.pa.R;

public class CommonUseFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses its null state to detect a repeat
   * call.
   */
  private CommonUseFragment target;

  @UiThread
  public CommonUseFragment_ViewBinding(CommonUseFragment target, View source) {
    this.target = target;

    // The fields are written directly, so each name here must match a field declared in the
    // fragment, spelling included.
    target.ibLeft = Utils.findRequiredViewAsType(source, R.id.ib_left, "field 'ibLeft'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ibRight = Utils.findRequiredViewAsType(source, R.id.ib_right, "field 'ibRight'", ImageButton.class);
    target.tvAccountManagement = Utils.findRequiredViewAsType(source, R.id.tv_account_management, "field 'tvAccountManagement'", TextView.class);
    target.tvThirdBind = Utils.findRequiredViewAsType(source, R.id.tv_third_bind, "field 'tvThirdBind'", TextView.class);
    target.tvPrivacyPatry = Utils.findRequiredViewAsType(source, R.id.tv_privacy_party, "field 'tvPrivacyPatry'", TextView.class);
    target.switchPrivacyParty = Utils.findRequiredViewAsType(source, R.id.switch_privacy_party, "field 'switchPrivacyParty'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the fragment to a local before clearing the field lets the nulling below still reach
    // it.
    CommonUseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the detached views be garbage-collected even while the
    // fragment object stays alive.
    target.ibLeft = null;
    target.tvTitle = null;
    target.ibRight = null;
    target.tvAccountManagement = null;
    target.tvThirdBind = null;
    target.tvPrivacyPatry = null;
    target.switchPrivacyParty = null;
  }
}
