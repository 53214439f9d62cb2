/*
 * Connects FriendsFragment to thirteen views found under the given root, from the title-bar
 * buttons to the list, index bar and empty state, and drops every reference in unbind. Each view
 * is required, and its class is checked, so the layout must supply all thirteen ids. unbind may be
 * called once; a second call throws.
 */
package com.zendavel.pa.ui.user.Friends;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendavel.pa.ui.user.Friends.widget.IndexBar;
import com.zendavel.pa.R;

/**
 * Binds the friends list screen: title bar, list with its side index bar, empty view and
 * progress bar.
 */
public class FriendsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to tell that it already ran.
   */
  private FriendsFragment target;

  @UiThread
  public FriendsFragment_ViewBinding(FriendsFragment target, View source) {
    this.target = target;

    target.ibLeft = Utils.findRequiredViewAsType(source, R.id.ib_left, "field 'ibLeft'", ImageButton.class);
    target.ibRight = Utils.findRequiredViewAsType(source, R.id.ib_right, "field 'ibRight'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.flLeft = Utils.findRequiredViewAsType(source, R.id.fl_left, "field 'flLeft'", FrameLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.flRight = Utils.findRequiredViewAsType(source, R.id.fl_right, "field 'flRight'", FrameLayout.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The view at m_index_bar must be the IndexBar widget class; any other view there makes
    // findRequiredViewAsType throw, naming field 'mIndexBar'.
    target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.m_index_bar, "field 'mIndexBar'", IndexBar.class);
    // Unlike the other ids, this one is in camel case, so the layout must declare exactly
    // tvSideBarHint.
    target.tvSideBarHint = Utils.findRequiredViewAsType(source, R.id.tvSideBarHint, "field 'tvSideBarHint'", TextView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    // ContentLoadingProgressBar from the support library waits briefly before showing and stays a
    // minimum time once shown, which avoids flicker on short loads.
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ContentLoadingProgressBar.class);
    target.tvEmptyAdd = Utils.findRequiredViewAsType(source, R.id.tv_empty_add, "field 'tvEmptyAdd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibLeft = null;
    target.ibRight = null;
    target.tvTitle = null;
    target.flLeft = null;
    target.tvRight = null;
    target.flRight = null;
    target.flContent = null;
    target.mRecyclerView = null;
    target.mIndexBar = null;
    target.tvSideBarHint = null;
    target.rlEmpty = null;
    target.pbLoading = null;
    target.tvEmptyAdd = null;
  }
}
