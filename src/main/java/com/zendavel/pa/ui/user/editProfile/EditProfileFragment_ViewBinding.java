/*
 * Looks up fifteen views of the edit-profile screen in the inflated root and assigns them to the
 * fragment. It then resolves two colour resources through the root's context into the fragment's
 * colour fields. unbind sets the view fields to null but leaves the two colour values, which hold
 * no view reference. Binding must happen on the UI thread after inflation.
 */
package com.zendavel.pa.ui.user.editProfile;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zendavel.pa.R;

/**
 * Binds the edit-profile screen's rows and its two text colours into the fragment.
 */
public class EditProfileFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a second unbind throw.
   */
  private EditProfileFragment target;

  @UiThread
  public EditProfileFragment_ViewBinding(EditProfileFragment target, View source) {
    this.target = target;

    target.ibLeft = Utils.findRequiredViewAsType(source, R.id.ib_left, "field 'ibLeft'", ImageButton.class);
    target.ibRight = Utils.findRequiredViewAsType(source, R.id.ib_right, "field 'ibRight'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // This line and the red-circle line use the untyped lookup, so any View class is accepted at
    // those ids.
    target.vTitleBtmLine = Utils.findRequiredView(source, R.id.v_title_btm_line, "field 'vTitleBtmLine'");
    // The avatar must be a SimpleDraweeView at this id for the typed lookup to pass.
    target.sdvAvatar = Utils.findRequiredViewAsType(source, R.id.sdv_avatar, "field 'sdvAvatar'", SimpleDraweeView.class);
    target.vRedCircle = Utils.findRequiredView(source, R.id.v_red_circle, "field 'vRedCircle'");
    target.llNickName = Utils.findRequiredViewAsType(source, R.id.ll_nick_name, "field 'llNickName'", LinearLayout.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.llPaId = Utils.findRequiredViewAsType(source, R.id.ll_pa_id, "field 'llPaId'", LinearLayout.class);
    target.tvPaId = Utils.findRequiredViewAsType(source, R.id.tv_pa_id, "field 'tvPaId'", TextView.class);
    // The PA-id edit button is an ImageButton; its presence is required even if the fragment later
    // hides it.
    target.ibEditPaId = Utils.findRequiredViewAsType(source, R.id.ib_edit_pa_id, "field 'ibEditPaId'", ImageButton.class);
    target.llGender = Utils.findRequiredViewAsType(source, R.id.ll_gender, "field 'llGender'", LinearLayout.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.llIntro = Utils.findRequiredViewAsType(source, R.id.ll_intro, "field 'llIntro'", LinearLayout.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);

    // Colours are read once here from the layout's context, so they reflect the theme and
    // configuration at bind time.
    Context context = source.getContext();
    target.userEditProfileItemTitle = ContextCompat.getColor(context, R.color.user_edit_profile_item_title);
    target.userEditProfileItemValue = ContextCompat.getColor(context, R.color.user_edit_profile_item_value);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditProfileFragment target = this.target;
    // Throws on a repeat call rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are cleared; userEditProfileItemTitle and userEditProfileItemValue keep
    // their values.
    target.ibLeft = null;
    target.ibRight = null;
    target.tvTitle = null;
    target.vTitleBtmLine = null;
    target.sdvAvatar = null;
    target.vRedCircle = null;
    target.llNickName = null;
    target.tvNickName = null;
    target.llPaId = null;
    target.tvPaId = null;
    target.ibEditPaId = null;
    target.llGender = null;
    target.tvGender = null;
    target.llIntro = null;
    target.tvIntro = null;
  }
}
