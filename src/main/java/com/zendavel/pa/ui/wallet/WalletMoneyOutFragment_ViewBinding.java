/*
 * Connects a WalletMoneyOutFragment's six view fields to widgets found by id under a given root
 * View, and later clears them. The constructor looks up each widget with Butter Knife's
 * required-view helper, which fails if an id is missing or the widget has another type. unbind
 * nulls the same six fields and may be called once per binding.
 */
package com.zendavel.pa.ui.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendavel.pa.R;

public class WalletMoneyOutFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment while it is bound. unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private WalletMoneyOutFragment target;

  @UiThread
  public WalletMoneyOutFragment_ViewBinding(WalletMoneyOutFragment target, View source) {
    this.target = target;

    // Each lookup passes a field description that appears in the error text when the view is
    // absent or of the wrong class.
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.ibClose = Utils.findRequiredViewAsType(source, R.id.ib_close, "field 'ibClose'", ImageButton.class);
    target.tvAccountBalance = Utils.findRequiredViewAsType(source, R.id.tv_account_balance, "field 'tvAccountBalance'", TextView.class);
    target.etMoneyAmount = Utils.findRequiredViewAsType(source, R.id.et_money_amount, "field 'etMoneyAmount'", EditText.class);
    target.tvWalletMoneyOutDo = Utils.findRequiredViewAsType(source, R.id.tv_wallet_money_out_do, "field 'tvWalletMoneyOutDo'", TextView.class);
    target.pbAmountLoading = Utils.findRequiredViewAsType(source, R.id.pb_amount_loading, "field 'pbAmountLoading'", ContentLoadingProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletMoneyOutFragment target = this.target;
    // Copying to a local first lets the field be cleared before the view fields. A second call
    // throws here instead of writing to the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.ibClose = null;
    target.tvAccountBalance = null;
    target.etMoneyAmount = null;
    target.tvWalletMoneyOutDo = null;
    target.pbAmountLoading = null;
  }
}
