/*
 * Finds the profile screen's progress bar, title container, settings and close buttons and list in
 * the inflated root and assigns them to the fragment. unbind sets each of these fields to null,
 * and it may be called only once.
 */
package com.zendavel.pa.ui.user.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendavel.pa.R;

/**
 * Binds the profile screen's title bar, progress bar and list into the fragment.
 */
public class ProfileFragment_ViewBinding implements Unbinder {
  /**
   * Only this reference tells unbind which fragment to clear; it becomes null afterwards.
   */
  private ProfileFragment target;

  @UiThread
  public ProfileFragment_ViewBinding(ProfileFragment target, View source) {
    this.target = target;

    // Must be the support ContentLoadingProgressBar at this id, or binding throws.
    target.pbAmountLoading = Utils.findRequiredViewAsType(source, R.id.pb_amount_loading, "field 'pbAmountLoading'", ContentLoadingProgressBar.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.ibSetting = Utils.findRequiredViewAsType(source, R.id.ib_setting, "field 'ibSetting'", ImageButton.class);
    target.ibClose = Utils.findRequiredViewAsType(source, R.id.ib_close, "field 'ibClose'", ImageButton.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileFragment target = this.target;
    // A repeat unbind throws rather than silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbAmountLoading = null;
    target.rlTitle = null;
    target.ibSetting = null;
    target.ibClose = null;
    target.mRecyclerView = null;
  }
}
