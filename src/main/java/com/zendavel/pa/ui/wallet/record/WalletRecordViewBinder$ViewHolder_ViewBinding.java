/*
 * Looks up the four views of one wallet record row and stores them in the ViewHolder's fields.
 * unbind later clears them. Each binding object can be unbound only once.
 */
package com.zendavel.pa.ui.wallet.record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zendavel.pa.R;

public class WalletRecordViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private WalletRecordViewBinder.ViewHolder target;

  @UiThread
  public WalletRecordViewBinder$ViewHolder_ViewBinding(WalletRecordViewBinder.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the item view or the view has another type. The
    // quoted field name is used in the message.
    target.sdvIcon = Utils.findRequiredViewAsType(source, R.id.sdv_icon, "field 'sdvIcon'", SimpleDraweeView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletRecordViewBinder.ViewHolder target = this.target;
    // The first unbind nulls target, so calling unbind again fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvIcon = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvAmount = null;
  }
}
