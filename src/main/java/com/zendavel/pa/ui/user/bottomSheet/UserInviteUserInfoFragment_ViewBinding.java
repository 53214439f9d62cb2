/*
 * Binds the three text views of UserInviteUserInfoFragment by ID when constructed after inflation,
 * failing if any is missing or has the wrong type. unbind() nulls those fields and detaches the
 * fragment. It may run only once, because a second call finds the stored target already cleared
 * and throws.
 */
package com.zendavel.pa.ui.user.bottomSheet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendavel.pa.R;

public class UserInviteUserInfoFragment_ViewBinding implements Unbinder {
  private UserInviteUserInfoFragment target;

  @UiThread
  public UserInviteUserInfoFragment_ViewBinding(UserInviteUserInfoFragment target, View source) {
    this.target = target;

    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvCommonFriend = Utils.findRequiredViewAsType(source, R.id.tv_common_friend, "field 'tvCommonFriend'", TextView.class);
    target.tvInviteFriend = Utils.findRequiredViewAsType(source, R.id.tv_invite_friend, "field 'tvInviteFriend'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInviteUserInfoFragment target = this.target;
    // A repeated unbind() lands here, because the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNickName = null;
    target.tvCommonFriend = null;
    target.tvInviteFriend = null;
  }
}
