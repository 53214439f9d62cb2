/*
 * Connects nine views of a WalletMoneyInFragment layout to the fragment's fields and later clears
 * them. The constructor looks up each view id in the source view and stores the view, cast to the
 * field's type, on the target. unbind then nulls those same fields, so the fragment no longer
 * holds the view tree. Each binding can be cleared only once.
 */
package com.zendavel.pa.ui.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendavel.pa.R;

public class WalletMoneyInFragment_ViewBinding implements Unbinder {
  private WalletMoneyInFragment target;

  @UiThread
  public WalletMoneyInFragment_ViewBinding(WalletMoneyInFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, if the id is absent or the
    // view has another type, so a layout missing any of these views fails here rather than at
    // first use.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ibClose = Utils.findRequiredViewAsType(source, R.id.ib_close, "field 'ibClose'", ImageButton.class);
    target.cbReward02 = Utils.findRequiredViewAsType(source, R.id.cb_reward_02, "field 'cbReward02'", CheckBox.class);
    target.cbReward01 = Utils.findRequiredViewAsType(source, R.id.cb_reward_01, "field 'cbReward01'", CheckBox.class);
    target.cbReward03 = Utils.findRequiredViewAsType(source, R.id.cb_reward_03, "field 'cbReward03'", CheckBox.class);
    target.cbReward05 = Utils.findRequiredViewAsType(source, R.id.cb_reward_05, "field 'cbReward05'", CheckBox.class);
    target.cbReward04 = Utils.findRequiredViewAsType(source, R.id.cb_reward_04, "field 'cbReward04'", CheckBox.class);
    target.cbReward06 = Utils.findRequiredViewAsType(source, R.id.cb_reward_06, "field 'cbReward06'", CheckBox.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletMoneyInFragment target = this.target;
    // this.target is nulled before the fields, so a second unbind call stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ibClose = null;
    target.cbReward02 = null;
    target.cbReward01 = null;
    target.cbReward03 = null;
    target.cbReward05 = null;
    target.cbReward04 = null;
    target.cbReward06 = null;
    target.tvPay = null;
  }
}
