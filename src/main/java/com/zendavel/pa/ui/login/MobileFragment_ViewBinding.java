/*
 * Binds the nine @BindView fields of MobileFragment to views looked up by id under the given root
 * view. unbind sets them to null, so the fragment holds no views once its own view is gone. Each
 * lookup goes through findRequiredViewAsType, which throws with the field name when an id is
 * absent or the view has another type.
 */
package com.zendavel.pa.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendavel.pa.R;

public class MobileFragment_ViewBinding implements Unbinder {
  private MobileFragment target;

  @UiThread
  public MobileFragment_ViewBinding(MobileFragment target, View source) {
    this.target = target;

    // The lookups run in declaration order; the first missing view stops construction and leaves
    // the later fields unset.
    target.ibLeft = Utils.findRequiredViewAsType(source, R.id.ib_left, "field 'ibLeft'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMobileRegisterTip = Utils.findRequiredViewAsType(source, R.id.tv_mobile_register_tip, "field 'tvMobileRegisterTip'", TextView.class);
    target.tvInputHint = Utils.findRequiredViewAsType(source, R.id.tv_input_hint, "field 'tvInputHint'", TextView.class);
    target.tvCountryCode = Utils.findRequiredViewAsType(source, R.id.tv_country_code, "field 'tvCountryCode'", TextView.class);
    target.tvInputTip = Utils.findRequiredViewAsType(source, R.id.tv_input_tip, "field 'tvInputTip'", TextView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.tvMobileError = Utils.findRequiredViewAsType(source, R.id.tv_mobile_error, "field 'tvMobileError'", TextView.class);
    target.tvSendCode = Utils.findRequiredViewAsType(source, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MobileFragment target = this.target;
    // A second unbind throws instead of doing nothing, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibLeft = null;
    target.tvTitle = null;
    target.tvMobileRegisterTip = null;
    target.tvInputHint = null;
    target.tvCountryCode = null;
    target.tvInputTip = null;
    target.etInput = null;
    target.tvMobileError = null;
    target.tvSendCode = null;
  }
}
