/*
 * Binds HouseListUserInfoFragment's view fields to views in the inflated layout and releases them
 * again. The constructor looks up each id in the source view and fails if a view is missing or has
 * the wrong type, then resolves the gift-count colour. unbind nulls every view field so the
 * fragment stops holding the view tree. The constructor runs once per inflation, and unbind may
 * run only once after it.
 */
package com.zendavel.pa.ui.home.bottomSheet;

import android.content.Context;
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

/**
 * ButterKnife binding for HouseListUserInfoFragment: fills the fragment's view fields and the
 * gift count colour from the inflated layout.
 */
public class HouseListUserInfoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a second unbind finds it null and throws.
   */
  private HouseListUserInfoFragment target;

  @UiThread
  public HouseListUserInfoFragment_ViewBinding(HouseListUserInfoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // names the field in the error message.
    target.rlInfo = Utils.findRequiredViewAsType(source, R.id.rl_info, "field 'rlInfo'", LinearLayout.class);
    target.tvGiftCount = Utils.findRequiredViewAsType(source, R.id.tv_gift_count, "field 'tvGiftCount'", TextView.class);
    target.sdvAvatar = Utils.findRequiredViewAsType(source, R.id.sdv_avatar, "field 'sdvAvatar'", SimpleDraweeView.class);
    target.ivGender = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'ivGender'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.tvPa = Utils.findRequiredViewAsType(source, R.id.tv_pa, "field 'tvPa'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.rlUserRelate = Utils.findRequiredViewAsType(source, R.id.rl_user_relate, "field 'rlUserRelate'", RelativeLayout.class);
    target.tvCommonFriend = Utils.findRequiredViewAsType(source, R.id.tv_common_friend, "field 'tvCommonFriend'", TextView.class);
    target.tvAddFriend = Utils.findRequiredViewAsType(source, R.id.tv_add_friend, "field 'tvAddFriend'", TextView.class);
    target.tvGetGiftNum = Utils.findRequiredViewAsType(source, R.id.tv_get_gift_num, "field 'tvGetGiftNum'", TextView.class);
    target.rlInviteChat = Utils.findRequiredViewAsType(source, R.id.rl_invite_chat, "field 'rlInviteChat'", RelativeLayout.class);
    target.tvInvite = Utils.findRequiredViewAsType(source, R.id.tv_invite, "field 'tvInvite'", TextView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    // vCenter is typed as a plain View, so it is fetched without a type check.
    target.vCenter = Utils.findRequiredView(source, R.id.v_center, "field 'vCenter'");
    target.tvChat = Utils.findRequiredViewAsType(source, R.id.tv_chat, "field 'tvChat'", TextView.class);
    target.ibMore = Utils.findRequiredViewAsType(source, R.id.ib_more, "field 'ibMore'", ImageButton.class);

    // The colour is resolved against the view's context, so that context's theme and configuration
    // apply.
    Context context = source.getContext();
    target.giftCountColor = ContextCompat.getColor(context, R.color.main_house_user_info_gift_count);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseListUserInfoFragment target = this.target;
    // Clearing the target before the fields makes any later unbind call fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // giftCountColor is an int rather than a view, so it is left as it is.
    target.rlInfo = null;
    target.tvGiftCount = null;
    target.sdvAvatar = null;
    target.ivGender = null;
    target.tvNickName = null;
    target.tvIntro = null;
    target.tvPa = null;
    target.tvLocation = null;
    target.rlUserRelate = null;
    target.tvCommonFriend = null;
    target.tvAddFriend = null;
    target.tvGetGiftNum = null;
    target.rlInviteChat = null;
    target.tvInvite = null;
    target.rlContent = null;
    target.vCenter = null;
    target.tvChat = null;
    target.ibMore = null;
  }
}
