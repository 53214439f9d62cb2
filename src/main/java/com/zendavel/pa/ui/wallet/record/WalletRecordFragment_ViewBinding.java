/*
 * Looks up four views in the inflated source and stores them in WalletRecordFragment's fields.
 * unbind later clears those fields. Each binding object can be unbound only once.
 */
package com.zendavel.pa.ui.wallet.record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendavel.pa.R;

public class WalletRecordFragment_ViewBinding implements Unbinder {
  private WalletRecordFragment target;

  @UiThread
  public WalletRecordFragment_ViewBinding(WalletRecordFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has a different
    // type. The quoted field name goes into that error message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    target.ibClose = Utils.findRequiredViewAsType(source, R.id.ib_close, "field 'ibClose'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletRecordFragment target = this.target;
    // target is nulled on the first call, so any second unbind fails here instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With the fields nulled, the fragment holds no references to the view hierarchy it was bound
    // to.
    target.mRecyclerView = null;
    target.ibBack = null;
    target.tvTitle = null;
    target.ibClose = null;
  }
}
