/*
 * Binds the five @BindView fields of MobileCodeFragment to views found by id under the given root,
 * and unbind clears them again. findRequiredViewAsType throws at construction, naming the field,
 * if an id is missing or the view has the wrong type.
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

public class MobileCodeFragment_ViewBinding implements Unbinder {
  private MobileCodeFragment target;

  @UiThread
  public MobileCodeFragment_ViewBinding(MobileCodeFragment target, View source) {
    this.target = target;

    // The lookups run in this order; the first failing one stops construction and leaves the later
    // fields unset.
    target.ibLeft = Utils.findRequiredViewAsType(source, R.id.ib_left, "field 'ibLeft'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCodeTip = Utils.findRequiredViewAsType(source, R.id.tv_code_tip, "field 'tvCodeTip'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.tvVerify = Utils.findRequiredViewAsType(source, R.id.tv_verify, "field 'tvVerify'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MobileCodeFragment target = this.target;
    // A second unbind throws; the target reference is dropped before the fields are cleared, so
    // this object no longer holds the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibLeft = null;
    target.tvTitle = null;
    target.tvCodeTip = null;
    target.etCode = null;
    target.tvVerify = null;
  }
}
