/*
 * Binds the views and resources of UserUserInfoFragment onto its package-visible fields. The
 * UI-thread constructor looks up eighteen views by ID in the inflated source, checking each one's
 * type, and then reads a gift-count color and four push and visibility strings from the source
 * context's resources. unbind() can be called once: it drops the stored fragment reference and
 * nulls every view field, while leaving the color and strings set. Any layout used with this
 * fragment must contain all of these IDs, or construction throws.
 */
package com.zendavel.pa.ui.user.bottomSheet;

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

public class UserUserInfoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind(); its nullness is the only guard against a
   * repeated unbind.
   */
  private UserUserInfoFragment target;

  @UiThread
  public UserUserInfoFragment_ViewBinding(UserUserInfoFragment target, View source) {
    this.target = target;

    // Each lookup throws if the ID is absent or the view is not of the requested class; the quoted
    // label appears in that exception's message.
    target.tvGetGiftNum = Utils.findRequiredViewAsType(source, R.id.tv_get_gift_num, "field 'tvGetGiftNum'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.rlInfo = Utils.findRequiredViewAsType(source, R.id.rl_info, "field 'rlInfo'", LinearLayout.class);
    // No type is requested here, so vCenter accepts a view of any class.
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
    // Unlike the search fragment's binding, this one also requires a common-friend text view, so
    // layouts for the two fragments are not interchangeable.
    target.tvCommonFriend = Utils.findRequiredViewAsType(source, R.id.tv_common_friend, "field 'tvCommonFriend'", TextView.class);

    // The context of the inflated view supplies the resources, so its locale and night mode choose
    // the variants.
    Context context = source.getContext();
    Resources res = context.getResources();
    // Resolved once at bind time; a later configuration change is not reflected unless the views
    // are bound again.
    target.giftCountColor = ContextCompat.getColor(context, R.color.main_house_user_info_gift_count);
    target.openOnlinePush = res.getString(R.string.normal_open_online_push);
    target.closeOnlinePush = res.getString(R.string.normal_close_online_push);
    target.invisiableToUser = res.getString(R.string.normal_invisiable_to_user);
    target.visiableToUser = res.getString(R.string.normal_visiable_to_user);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserUserInfoFragment target = this.target;
    // Throws on a second call, since the reference below is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only views are cleared; the int color and strings need no release and keep their values.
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
    // Nulled here along with the other views, so it does not outlive the unbind.
    target.tvCommonFriend = null;
  }
}
