/*
 * Links the share sheet's five button fields to their views in the inflated layout, each cast to
 * TextView, and clears them again in unbind. The constructor throws if any id is missing or has
 * the wrong class; a second unbind throws too.
 */
package com.zendavel.pa.ui.home.bottomSheet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendavel.pa.R;

public class InviteFragment_ViewBinding implements Unbinder {
  private InviteFragment target;

  @UiThread
  public InviteFragment_ViewBinding(InviteFragment target, View source) {
    this.target = target;

    target.ibSms = Utils.findRequiredViewAsType(source, R.id.ib_sms, "field 'ibSms'", TextView.class);
    target.ibWechat = Utils.findRequiredViewAsType(source, R.id.ib_wechat, "field 'ibWechat'", TextView.class);
    target.ibWechatCircle = Utils.findRequiredViewAsType(source, R.id.ib_wechat_circle, "field 'ibWechatCircle'", TextView.class);
    target.ibWeibo = Utils.findRequiredViewAsType(source, R.id.ib_weibo, "field 'ibWeibo'", TextView.class);
    target.ibCopyLink = Utils.findRequiredViewAsType(source, R.id.ib_copy_link, "field 'ibCopyLink'", TextView.class);
  }

  /**
   * Nulls target before clearing the fields, so calling unbind again throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    InviteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibSms = null;
    target.ibWechat = null;
    target.ibWechatCircle = null;
    target.ibWeibo = null;
    target.ibCopyLink = null;
  }
}
