/*
 * Binds three title-bar views to AccountManagerFragment: the left and right image buttons and the
 * title text. unbind clears them again.
 */
package com.zendavel.pa.ui.setting.commonuse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendavel.pa.R;

public class AccountManagerFragment_ViewBinding implements Unbinder {
  private AccountManagerFragment target;

  @UiThread
  public AccountManagerFragment_ViewBinding(AccountManagerFragment target, View source) {
    this.target = target;

    target.ibLeft = Utils.findRequiredViewAsType(source, R.id.ib_left, "field 'ibLeft'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ibRight = Utils.findRequiredViewAsType(source, R.id.ib_right, "field 'ibRight'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountManagerFragment target = this.target;
    // Holding target in a local and nulling the field first makes unbind one-shot: afterwards the
    // binding no longer refers to the fragment, and any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibLeft = null;
    target.tvTitle = null;
    target.ibRight = null;
  }
}
