/*
 * Binds the search screen's title bar, search field and result list from the inflated root into
 * the fragment, and unbind releases them. The search field must be the support SearchView at id
 * search_friends, and the list must be a RecyclerView, or the typed lookups throw.
 */
package com.zendavel.pa.ui.user.addFriend.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendavel.pa.R;

/**
 * Binds the search screen: title bar, search field and result list.
 */
public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  @UiThread
  public SearchFragment_ViewBinding(SearchFragment target, View source) {
    // Held until unbind, which clears it before touching the fields, so a repeat call throws.
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ibLeft = Utils.findRequiredViewAsType(source, R.id.ib_left, "field 'ibLeft'", ImageButton.class);
    target.ibRight = Utils.findRequiredViewAsType(source, R.id.ib_right, "field 'ibRight'", ImageButton.class);
    // The field name differs from the id, so renaming either side means updating this lookup.
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_friends, "field 'mSearchView'", SearchView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFragment target = this.target;
    // Guards against a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ibLeft = null;
    target.ibRight = null;
    target.mSearchView = null;
    target.mRecyclerView = null;
  }
}
