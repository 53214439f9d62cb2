/*
 * Binds WalletFragment's view fields to the fragment's layout. The constructor finds ten views in
 * the source view by id, checks each one's type and stores it in the matching field of the target.
 * unbind clears those fields and the target, and can only run once per binding.
 */
package com.zendavel.pa.ui.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendavel.pa.R;

/**
 * Keeps the fragment so unbind can clear its fields. A null value means the binding is already
 * cleared.
 */
public class WalletFragment_ViewBinding implements Unbinder {
  private WalletFragment target;

  /**
   * Each lookup throws if the id is missing from source or the view is not the stated type. The
   * quoted field name is used in that error message.
   */
  @UiThread
  public WalletFragment_ViewBinding(WalletFragment target, View source) {
    this.target = target;

    target.ibClose = Utils.findRequiredViewAsType(source, R.id.ib_close, "field 'ibClose'", ImageButton.class);
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivWallet = Utils.findRequiredViewAsType(source, R.id.iv_wallet, "field 'ivWallet'", ImageView.class);
    target.tvAccountBalance = Utils.findRequiredViewAsType(source, R.id.tv_account_balance, "field 'tvAccountBalance'", TextView.class);
    target.pbAmountLoading = Utils.findRequiredViewAsType(source, R.id.pb_amount_loading, "field 'pbAmountLoading'", ContentLoadingProgressBar.class);
    target.tvAccountBalanceText = Utils.findRequiredViewAsType(source, R.id.tv_account_balance_text, "field 'tvAccountBalanceText'", TextView.class);
    target.tvWalletAddMoney = Utils.findRequiredViewAsType(source, R.id.tv_wallet_add_money, "field 'tvWalletAddMoney'", TextView.class);
    target.tvWalletOutMoney = Utils.findRequiredViewAsType(source, R.id.tv_wallet_out_money, "field 'tvWalletOutMoney'", TextView.class);
    target.tvWalletRecord = Utils.findRequiredViewAsType(source, R.id.tv_wallet_record, "field 'tvWalletRecord'", TextView.class);
  }

  /**
   * Must be called on the same binding only once. Subclasses that override it must call this
   * version too.
   */
  @Override
  @CallSuper
  public void unbind() {
    WalletFragment target = this.target;
    // A second unbind throws here instead of clearing fields silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so the binding no longer refers to the fragment.
    this.target = null;

    // Nulling every field lets the view tree be freed while the fragment object lives on.
    target.ibClose = null;
    target.ibBack = null;
    target.tvTitle = null;
    target.ivWallet = null;
    target.tvAccountBalance = null;
    target.pbAmountLoading = null;
    target.tvAccountBalanceText = null;
    target.tvWalletAddMoney = null;
    target.tvWalletOutMoney = null;
    target.tvWalletRecord = null;
  }
}
