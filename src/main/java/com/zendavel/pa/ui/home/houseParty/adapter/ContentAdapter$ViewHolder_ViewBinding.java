/*
 * Connects each view field of a ContentAdapter.ViewHolder to the view with the matching resource
 * id under a source view, and later clears those fields. The constructor fills all twelve fields.
 * unbind nulls them and may run only once per binding object.
 */
package com.zendavel.pa.ui.home.houseParty.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendavel.pa.R;

public class ContentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind. A null value here means the bindings were already
   * cleared.
   */
  private ContentAdapter.ViewHolder target;

  @UiThread
  public ContentAdapter$ViewHolder_ViewBinding(ContentAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup passes the resource id, the expected class and a description of the field.
    // ButterKnife's Utils uses that description in the error it raises when the view is absent or
    // of another type.
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.video_view_container, "field 'mFrameLayout'", FrameLayout.class);
    target.rlVideoPlaceHolder = Utils.findRequiredViewAsType(source, R.id.rl_video_place_holder, "field 'rlVideoPlaceHolder'", RelativeLayout.class);
    target.tvAddFriend = Utils.findRequiredViewAsType(source, R.id.tv_add_friend, "field 'tvAddFriend'", TextView.class);
    target.ibAddFriendComplete = Utils.findRequiredViewAsType(source, R.id.ib_add_friend_complete, "field 'ibAddFriendComplete'", ImageButton.class);
    target.ibSendGift = Utils.findRequiredViewAsType(source, R.id.ib_send_gift, "field 'ibSendGift'", ImageButton.class);
    target.tvGame = Utils.findRequiredViewAsType(source, R.id.tv_game, "field 'tvGame'", TextView.class);
    target.ibCloseGame = Utils.findRequiredViewAsType(source, R.id.ib_close_game, "field 'ibCloseGame'", ImageButton.class);
    target.llGameWordTip = Utils.findRequiredViewAsType(source, R.id.ll_game_word_tip, "field 'llGameWordTip'", LinearLayout.class);
    target.tvGameWordTip = Utils.findRequiredViewAsType(source, R.id.tv_game_word_tip, "field 'tvGameWordTip'", TextView.class);
    target.tvGameWordTipClose = Utils.findRequiredViewAsType(source, R.id.tv_game_word_tip_close, "field 'tvGameWordTipClose'", TextView.class);
    target.ibRotateCamera = Utils.findRequiredViewAsType(source, R.id.ib_rotate_camera, "field 'ibRotateCamera'", ImageButton.class);
    target.icShowEmoji = Utils.findRequiredViewAsType(source, R.id.ic_show_emoji, "field 'icShowEmoji'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContentAdapter.ViewHolder target = this.target;
    // A second call to unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields are nulled, so that any later call stops at the check
    // above.
    this.target = null;

    // Nulling every field drops the holder's references to the item's views.
    target.mFrameLayout = null;
    target.rlVideoPlaceHolder = null;
    target.tvAddFriend = null;
    target.ibAddFriendComplete = null;
    target.ibSendGift = null;
    target.tvGame = null;
    target.ibCloseGame = null;
    target.llGameWordTip = null;
    target.tvGameWordTip = null;
    target.tvGameWordTipClose = null;
    target.ibRotateCamera = null;
    target.icShowEmoji = null;
  }
}
