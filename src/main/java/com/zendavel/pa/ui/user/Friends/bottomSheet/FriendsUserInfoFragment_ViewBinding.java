/*
 * Wires a FriendsUserInfoFragment to its inflated layout. The constructor looks up each view by
 * resource id inside the given root view and stores it in the fragment's fields, then loads one
 * color and four strings from resources. unbind clears the stored target and the view fields so
 * the fragment stops holding views. It may run only once: a second call throws
 * IllegalStateException. The color and string fields keep their values after unbind.
 */
package com.zendavel.pa.ui.user.Friends.bottomSheet;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zendavel.pa.R;

public class FriendsUserInfoFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this object fills; it is set to null by unbind, which is what marks the
   * bindings as cleared.
   */
  private FriendsUserInfoFragment target;

  @UiThread
  public FriendsUserInfoFragment_ViewBinding(FriendsUserInfoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is not found under source or the view is not of the
    // given class, and the quoted field name is used in that error message.
    target.tvGetGiftNum = Utils.findRequiredViewAsType(source, R.id.tv_get_gift_num, "field 'tvGetGiftNum'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.rlInfo = Utils.findRequiredViewAsType(source, R.id.rl_info, "field 'rlInfo'", LinearLayout.class);
    // Kept as a plain View, so only presence is checked here and no type cast is made.
    target.vCenter = Utils.findRequiredView(source, R.id.v_center, "field 'vCenter'");
    target.tvChat = Utils.findRequiredViewAsType(source, R.id.tv_chat, "field 'tvChat'", TextView.class);
    target.tvInvite = Utils.findRequiredViewAsType(source, R.id.tv_invite, "field 'tvInvite'", TextView.class);
    target.rlInviteChat = Utils.findRequiredViewAsType(source, R.id.rl_invite_chat, "field 'rlInviteChat'", RelativeLayout.class);
    target.tvAddFriend = Utils.findRequiredViewAsType(source, R.id.tv_add_friend, "field 'tvAddFriend'", TextView.class);
    target.rlUserRelate = Utils.findRequiredViewAsType(source, R.id.rl_user_relate, "field 'rlUserRelate'", RelativeLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.sdvAvatar = Utils.findRequiredViewAsType(source, R.id.sdv_avatar, "field 'sdvAvatar'", SimpleDraweeView.class);
    target.ivGender = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'ivGender'", ImageView.class);
    target.tvPa = Utils.findRequiredViewAsType(source, R.id.tv_pa, "field 'tvPa'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvGiftCount = Utils.findRequiredViewAsType(source, R.id.tv_gift_count, "field 'tvGiftCount'", TextView.class);
    target.ibMore = Utils.findRequiredViewAsType(source, R.id.ib_more, "field 'ibMore'", ImageButton.class);
    target.tvCommonFriend = Utils.findRequiredViewAsType(source, R.id.tv_common_friend, "field 'tvCommonFriend'", TextView.class);
    // The context comes from the root view, so the color and strings resolve against that
    // context's theme and configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    // ContextCompat.getColor gives the resolved color int the same way on older and newer API
    // levels.
    target.giftCountColor = ContextCompat.getColor(context, R.color.main_house_user_info_gift_count);
    target.openOnlinePush = res.getString(R.string.normal_open_online_push);
    target.closeOnlinePush = res.getString(R.string.normal_close_online_push);
    target.invisiableToUser = res.getString(R.string.normal_invisiable_to_user);
    target.visiableToUser = res.getString(R.string.normal_visiable_to_user);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local before the field is cleared, so the fields below can still
    // be reset.
    FriendsUserInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are nulled; giftCountColor and the four strings stay on the fragment
    // because they hold no views.
    target.tvGetGiftNum = null;
    target.tvNickName = null;
    target.tvIntro = null;
    target.rlInfo = null;
    target.vCenter = null;
    target.tvChat = null;
    target.tvInvite = null;
    target.rlInviteChat = null;
    target.tvAddFriend = null;
    target.rlUserRelate = null;
    target.rlContent = null;
    target.sdvAvatar = null;
    target.ivGender = null;
    target.tvPa = null;
    target.tvLocation = null;
    target.tvGiftCount = null;
    target.ibMore = null;
    target.tvCommonFriend = null;
  }
}
