/*
 * Binds the nickname editor: the left and right title-bar containers with their buttons and text,
 * the title and its divider, and the input with its delete button and row. It also reads two
 * colours from the root's context, one for a save action that can be pressed and one for when it
 * cannot. unbind clears all ten view fields and keeps the colours.
 */
package com.zendavel.pa.ui.user.editProfile;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendavel.pa.R;

/**
 * Binds the nickname editor's views and its save-button colours into the fragment.
 */
public class EditProfileNickNameFragment_ViewBinding implements Unbinder {
  /**
   * Cleared on the first unbind, so a second one throws.
   */
  private EditProfileNickNameFragment target;

  @UiThread
  public EditProfileNickNameFragment_ViewBinding(EditProfileNickNameFragment target, View source) {
    this.target = target;

    target.flLeft = Utils.findRequiredViewAsType(source, R.id.fl_left, "field 'flLeft'", FrameLayout.class);
    target.ibLeft = Utils.findRequiredViewAsType(source, R.id.ib_left, "field 'ibLeft'", ImageButton.class);
    // The right side binds a container, an image button and a text view, so the layout must
    // provide all three ids.
    target.flRight = Utils.findRequiredViewAsType(source, R.id.fl_right, "field 'flRight'", FrameLayout.class);
    target.ibRight = Utils.findRequiredViewAsType(source, R.id.ib_right, "field 'ibRight'", ImageButton.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.vTitleBtmLine = Utils.findRequiredView(source, R.id.v_title_btm_line, "field 'vTitleBtmLine'");
    // Must be an EditText at this id; a plain TextView there fails the typed lookup.
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'etNickName'", EditText.class);
    target.ibDelete = Utils.findRequiredViewAsType(source, R.id.ib_delete, "field 'ibDelete'", ImageButton.class);
    target.llNickName = Utils.findRequiredViewAsType(source, R.id.ll_nick_name, "field 'llNickName'", LinearLayout.class);

    // Both colours are resolved once at bind time through ContextCompat, using the context of the
    // inflated root.
    Context context = source.getContext();
    target.saveClickable = ContextCompat.getColor(context, R.color.user_edit_profile_item_input_save_clickable);
    target.saveNotClickable = ContextCompat.getColor(context, R.color.user_edit_profile_item_input_save_not_clickable);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditProfileNickNameFragment target = this.target;
    // Guards against a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The save colours are not cleared here; only view references are released.
    target.flLeft = null;
    target.ibLeft = null;
    target.flRight = null;
    target.ibRight = null;
    target.tvRight = null;
    target.tvTitle = null;
    target.vTitleBtmLine = null;
    target.etNickName = null;
    target.ibDelete = null;
    target.llNickName = null;
  }
}
