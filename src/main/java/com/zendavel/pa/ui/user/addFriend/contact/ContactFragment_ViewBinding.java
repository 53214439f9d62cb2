/*
 * Finds the contacts screen's title-bar buttons, title, list and progress bar in the inflated root
 * and assigns them to the fragment. unbind clears them again, so the fragment keeps no reference
 * to a view that has been torn down.
 */
package com.zendavel.pa.ui.user.addFriend.contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendavel.pa.R;

/**
 * Binds the contacts screen: title bar, list and progress bar.
 */
public class ContactFragment_ViewBinding implements Unbinder {
  private ContactFragment target;

  @UiThread
  public ContactFragment_ViewBinding(ContactFragment target, View source) {
    // Kept only so unbind knows which fragment to clear; it is set to null on the first unbind.
    this.target = target;

    target.ibLeft = Utils.findRequiredViewAsType(source, R.id.ib_left, "field 'ibLeft'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ibRight = Utils.findRequiredViewAsType(source, R.id.ib_right, "field 'ibRight'", ImageButton.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The progress bar must be the support ContentLoadingProgressBar at this id, or the typed
    // lookup throws.
    target.pbAmountLoading = Utils.findRequiredViewAsType(source, R.id.pb_amount_loading, "field 'pbAmountLoading'", ContentLoadingProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactFragment target = this.target;
    // A second call throws instead of doing nothing, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibLeft = null;
    target.tvTitle = null;
    target.ibRight = null;
    target.mRecyclerView = null;
    target.pbAmountLoading = null;
  }
}
