/*
 * Finds the ten views of the settings screen in the given root view and stores them in
 * SettingFragment's fields; unbind later sets all of them to null. The fragment can rely on these
 * fields only between this constructor and unbind. A missing id, or a view of another class, makes
 * the constructor throw with the field name in the message.
 */
package com.zendavel.pa.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendavel.pa.R;

public class SettingFragment_ViewBinding implements Unbinder {
  private SettingFragment target;

  @UiThread
  public SettingFragment_ViewBinding(SettingFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType both finds the view by id and checks its class, so a layout that
    // swaps, say, a TextView for a Button fails here rather than at a later cast.
    target.ibLeft = Utils.findRequiredViewAsType(source, R.id.ib_left, "field 'ibLeft'", ImageButton.class);
    target.ibRight = Utils.findRequiredViewAsType(source, R.id.ib_right, "field 'ibRight'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCommonUse = Utils.findRequiredViewAsType(source, R.id.tv_common_use, "field 'tvCommonUse'", TextView.class);
    target.tvFriendMessage = Utils.findRequiredViewAsType(source, R.id.tv_friend_message, "field 'tvFriendMessage'", TextView.class);
    target.tvClause = Utils.findRequiredViewAsType(source, R.id.tv_clause, "field 'tvClause'", TextView.class);
    target.llClearCache = Utils.findRequiredViewAsType(source, R.id.ll_clear_cache, "field 'llClearCache'", LinearLayout.class);
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    target.tvLogout = Utils.findRequiredViewAsType(source, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tvVersionName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingFragment target = this.target;
    // A second unbind on the same binding throws, because the first one already dropped target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibLeft = null;
    target.ibRight = null;
    target.tvTitle = null;
    target.tvCommonUse = null;
    target.tvFriendMessage = null;
    target.tvClause = null;
    target.llClearCache = null;
    target.tvCache = null;
    target.tvLogout = null;
    target.tvVersionName = null;
  }
}
