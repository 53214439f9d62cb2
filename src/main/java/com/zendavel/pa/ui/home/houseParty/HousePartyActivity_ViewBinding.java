/*
 * Connects HousePartyActivity's view fields to the widgets of its inflated layout using
 * ButterKnife's Unbinder pattern. The constructor looks up every view by resource id under a root
 * view and casts it to the field's type, filling the activity's fields. unbind later sets every
 * one of those fields back to null and forgets the activity, and it may be called only once.
 * Bindings and clearings form two parallel lists that must stay in step when a view field is added
 * or removed.
 */
package com.zendavel.pa.ui.home.houseParty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.zendavel.pa.R;
import com.zendavel.pa.ui.home.houseParty.widget.DragLinearLayout;
import com.zendavel.pa.ui.home.houseParty.widget.ToggleDragView;

public class HousePartyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; set to null by unbind and used as the marker that they were
   * already cleared.
   */
  private HousePartyActivity target;

  /**
   * Uses the window's decor view as the search root, so any id in the activity's content is
   * reachable; this must run after the layout is set, or each required lookup fails.
   */
  @UiThread
  public HousePartyActivity_ViewBinding(HousePartyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Allows binding against any root view, not just the activity window, as long as every id below
   * exists beneath it.
   */
  @UiThread
  public HousePartyActivity_ViewBinding(HousePartyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent under source or the view is not of the
    // given class, and the quoted field description appears in that error; a layout change that
    // drops any one of these ids therefore breaks the whole binding.
    target.mContent = Utils.findRequiredViewAsType(source, R.id.m_content, "field 'mContent'", RecyclerView.class);
    target.mBottomSheet = Utils.findRequiredViewAsType(source, R.id.m_bottom_sheet, "field 'mBottomSheet'", BottomSheetLayout.class);
    target.ibMenu = Utils.findRequiredViewAsType(source, R.id.ib_menu, "field 'ibMenu'", ImageButton.class);
    target.ibChat = Utils.findRequiredViewAsType(source, R.id.ib_chat, "field 'ibChat'", ImageButton.class);
    // The field mDrawer is bound to the id m_recycler_view, not an id carrying its own name, so
    // renaming that id in the layout must be mirrored here.
    target.mDrawer = Utils.findRequiredViewAsType(source, R.id.m_recycler_view, "field 'mDrawer'", RecyclerView.class);
    // Two separate DragLinearLayout fields are bound, vDragLinearLayout and circleDragll, each to
    // its own id.
    target.vDragLinearLayout = Utils.findRequiredViewAsType(source, R.id.v_draglinearlayout, "field 'vDragLinearLayout'", DragLinearLayout.class);
    target.mToggleDragView = Utils.findRequiredViewAsType(source, R.id.toggle_dragview, "field 'mToggleDragView'", ToggleDragView.class);
    target.circleDragll = Utils.findRequiredViewAsType(source, R.id.circle_dragll, "field 'circleDragll'", DragLinearLayout.class);
    target.btCircleDrag = Utils.findRequiredViewAsType(source, R.id.bt_circle_drag, "field 'btCircleDrag'", ImageButton.class);
    target.ibMore = Utils.findRequiredViewAsType(source, R.id.ib_more, "field 'ibMore'", ImageButton.class);
    target.ibTopic = Utils.findRequiredViewAsType(source, R.id.ib_topic, "field 'ibTopic'", ImageButton.class);
    // lavBg and lavMeet further down are both LottieAnimationView instances, found by their own
    // ids.
    target.lavBg = Utils.findRequiredViewAsType(source, R.id.lav_bg, "field 'lavBg'", LottieAnimationView.class);
    target.ibClose = Utils.findRequiredViewAsType(source, R.id.ib_close, "field 'ibClose'", ImageButton.class);
    target.tvFriendAddRequestCount = Utils.findRequiredViewAsType(source, R.id.tv_friend_add_request_count, "field 'tvFriendAddRequestCount'", TextView.class);
    target.tvChatUnreadCount = Utils.findRequiredViewAsType(source, R.id.tv_chat_unread_count, "field 'tvChatUnreadCount'", TextView.class);
    target.ibGame = Utils.findRequiredViewAsType(source, R.id.ib_game, "field 'ibGame'", ImageButton.class);
    target.tvInviteNewFriendLong = Utils.findRequiredViewAsType(source, R.id.tv_invite_new_friend_long, "field 'tvInviteNewFriendLong'", TextView.class);
    target.rlInviteNewFriend = Utils.findRequiredViewAsType(source, R.id.rl_invite_new_friend, "field 'rlInviteNewFriend'", RelativeLayout.class);
    target.tvDeblocking = Utils.findRequiredViewAsType(source, R.id.tv_deblocking, "field 'tvDeblocking'", TextView.class);
    target.llDeblocking = Utils.findRequiredViewAsType(source, R.id.ll_deblocking, "field 'llDeblocking'", LinearLayout.class);
    // The gift views come in three parallel sets, small, middle and large, each with an avatar
    // SimpleDraweeView, title and subtitle texts, an info layout, a gift image and a gift layout;
    // the large set is listed in a different order but binds the same six kinds of view.
    target.sdvAvatarGiftSmall = Utils.findRequiredViewAsType(source, R.id.sdv_avatar_gift_small, "field 'sdvAvatarGiftSmall'", SimpleDraweeView.class);
    target.tvSubTitleSmall = Utils.findRequiredViewAsType(source, R.id.tv_sub_title_small, "field 'tvSubTitleSmall'", TextView.class);
    target.tvTitleSmall = Utils.findRequiredViewAsType(source, R.id.tv_title_small, "field 'tvTitleSmall'", TextView.class);
    target.rlShowInfoSmall = Utils.findRequiredViewAsType(source, R.id.rl_show_info_small, "field 'rlShowInfoSmall'", RelativeLayout.class);
    target.ivShowGiftSmall = Utils.findRequiredViewAsType(source, R.id.iv_show_gift_small, "field 'ivShowGiftSmall'", ImageView.class);
    target.rlShowGiftSmall = Utils.findRequiredViewAsType(source, R.id.rl_show_gift_small, "field 'rlShowGiftSmall'", RelativeLayout.class);
    target.sdvAvatarGiftMiddle = Utils.findRequiredViewAsType(source, R.id.sdv_avatar_gift_middle, "field 'sdvAvatarGiftMiddle'", SimpleDraweeView.class);
    target.tvSubTitleMiddle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title_middle, "field 'tvSubTitleMiddle'", TextView.class);
    target.tvTitleMiddle = Utils.findRequiredViewAsType(source, R.id.tv_title_middle, "field 'tvTitleMiddle'", TextView.class);
    target.rlShowInfoMiddle = Utils.findRequiredViewAsType(source, R.id.rl_show_info_middle, "field 'rlShowInfoMiddle'", RelativeLayout.class);
    target.ivShowGiftMiddle = Utils.findRequiredViewAsType(source, R.id.iv_show_gift_middle, "field 'ivShowGiftMiddle'", ImageView.class);
    target.rlShowGiftMiddle = Utils.findRequiredViewAsType(source, R.id.rl_show_gift_middle, "field 'rlShowGiftMiddle'", RelativeLayout.class);
    target.ivShowGiftLarge = Utils.findRequiredViewAsType(source, R.id.iv_show_gift_large, "field 'ivShowGiftLarge'", ImageView.class);
    target.sdvAvatarGiftLarge = Utils.findRequiredViewAsType(source, R.id.sdv_avatar_gift_large, "field 'sdvAvatarGiftLarge'", SimpleDraweeView.class);
    target.tvSubTitleLarge = Utils.findRequiredViewAsType(source, R.id.tv_sub_title_large, "field 'tvSubTitleLarge'", TextView.class);
    target.tvTitleLarge = Utils.findRequiredViewAsType(source, R.id.tv_title_large, "field 'tvTitleLarge'", TextView.class);
    target.rlShowInfoLarge = Utils.findRequiredViewAsType(source, R.id.rl_show_info_large, "field 'rlShowInfoLarge'", RelativeLayout.class);
    target.rlShowGiftLarge = Utils.findRequiredViewAsType(source, R.id.rl_show_gift_large, "field 'rlShowGiftLarge'", RelativeLayout.class);
    // rlGift is bound separately from the three size sets.
    target.rlGift = Utils.findRequiredViewAsType(source, R.id.rl_gift, "field 'rlGift'", RelativeLayout.class);
    // The topic views group a title, content and source text with a close button inside rlTopic.
    target.tvTopicTitle = Utils.findRequiredViewAsType(source, R.id.tv_topic_title, "field 'tvTopicTitle'", TextView.class);
    target.tvTopicContent = Utils.findRequiredViewAsType(source, R.id.tv_topic_content, "field 'tvTopicContent'", TextView.class);
    target.tvTopicFrom = Utils.findRequiredViewAsType(source, R.id.tv_topic_from, "field 'tvTopicFrom'", TextView.class);
    target.ibTopicClose = Utils.findRequiredViewAsType(source, R.id.ib_topic_close, "field 'ibTopicClose'", ImageButton.class);
    target.rlTopic = Utils.findRequiredViewAsType(source, R.id.rl_topic, "field 'rlTopic'", RelativeLayout.class);
    target.rlMeetAnim = Utils.findRequiredViewAsType(source, R.id.rl_meet_anim, "field 'rlMeetAnim'", RelativeLayout.class);
    target.lavMeet = Utils.findRequiredViewAsType(source, R.id.lav_meet, "field 'lavMeet'", LottieAnimationView.class);
    // The field vf is bound to the vf_house_party_tip id.
    target.vf = Utils.findRequiredViewAsType(source, R.id.vf_house_party_tip, "field 'vf'", ViewFlipper.class);
    target.icDeleteBlue = Utils.findRequiredViewAsType(source, R.id.ic_delete_blue, "field 'icDeleteBlue'", ImageView.class);
    target.icDeleteGreen = Utils.findRequiredViewAsType(source, R.id.ic_delete_green, "field 'icDeleteGreen'", ImageView.class);
    target.tvPullMore = Utils.findRequiredViewAsType(source, R.id.tv_pull_more, "field 'tvPullMore'", TextView.class);
    target.icPullMore = Utils.findRequiredViewAsType(source, R.id.ic_pull_more, "field 'icPullMore'", ImageView.class);
  }

  /**
   * The ButterKnife CallSuper annotation requires any overriding subclass to call this method, so
   * the fields here are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    HousePartyActivity target = this.target;
    // A second unbind fails fast rather than silently doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // Cleared before the fields so that even if a later line failed, a repeated unbind would still
    // report that bindings are gone.
    this.target = null;

    // Nulls every field bound in the constructor so the activity holds no view references after
    // unbind; a newly bound field needs a matching line here.
    target.mContent = null;
    target.mBottomSheet = null;
    target.ibMenu = null;
    target.ibChat = null;
    target.mDrawer = null;
    target.vDragLinearLayout = null;
    target.mToggleDragView = null;
    target.circleDragll = null;
    target.btCircleDrag = null;
    target.ibMore = null;
    target.ibTopic = null;
    target.lavBg = null;
    target.ibClose = null;
    target.tvFriendAddRequestCount = null;
    target.tvChatUnreadCount = null;
    target.ibGame = null;
    target.tvInviteNewFriendLong = null;
    target.rlInviteNewFriend = null;
    target.tvDeblocking = null;
    target.llDeblocking = null;
    target.sdvAvatarGiftSmall = null;
    target.tvSubTitleSmall = null;
    target.tvTitleSmall = null;
    target.rlShowInfoSmall = null;
    target.ivShowGiftSmall = null;
    target.rlShowGiftSmall = null;
    target.sdvAvatarGiftMiddle = null;
    target.tvSubTitleMiddle = null;
    target.tvTitleMiddle = null;
    target.rlShowInfoMiddle = null;
    target.ivShowGiftMiddle = null;
    target.rlShowGiftMiddle = null;
    target.ivShowGiftLarge = null;
    target.sdvAvatarGiftLarge = null;
    target.tvSubTitleLarge = null;
    target.tvTitleLarge = null;
    target.rlShowInfoLarge = null;
    target.rlShowGiftLarge = null;
    target.rlGift = null;
    target.tvTopicTitle = null;
    target.tvTopicContent = null;
    target.tvTopicFrom = null;
    target.ibTopicClose = null;
    target.rlTopic = null;
    target.rlMeetAnim = null;
    target.lavMeet = null;
    target.vf = null;
    target.icDeleteBlue = null;
    target.icDeleteGreen = null;
    target.tvPullMore = null;
    target.icPullMore = null;
  }
}
