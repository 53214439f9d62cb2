/*
 * Connects the fragment's view fields to views found by id in the inflated layout and resolves its
 * two colour fields. unbind later clears the view references. ButterKnife.bind in onCreateView
 * produces this binding for the fragment and returns it as the Unbinder.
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
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendavel.pa.R;

public class EditProfilePaIdFragment_ViewBinding implements Unbinder {
  private EditProfilePaIdFragment target;

  @UiThread
  public EditProfilePaIdFragment_ViewBinding(EditProfilePaIdFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // message names the field that failed.
    target.ibLeft = Utils.findRequiredViewAsType(source, R.id.ib_left, "field 'ibLeft'", ImageButton.class);
    target.flLeft = Utils.findRequiredViewAsType(source, R.id.fl_left, "field 'flLeft'", FrameLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ibRight = Utils.findRequiredViewAsType(source, R.id.ib_right, "field 'ibRight'", ImageButton.class);
    target.flRight = Utils.findRequiredViewAsType(source, R.id.fl_right, "field 'flRight'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Declared as a plain View, so it is looked up without a type cast.
    target.vTitleBtmLine = Utils.findRequiredView(source, R.id.v_title_btm_line, "field 'vTitleBtmLine'");
    target.etPaId = Utils.findRequiredViewAsType(source, R.id.et_pa_id, "field 'etPaId'", EditText.class);
    target.ibDelete = Utils.findRequiredViewAsType(source, R.id.ib_delete, "field 'ibDelete'", ImageButton.class);
    target.tvLimitTip = Utils.findRequiredViewAsType(source, R.id.tv_limit_tip, "field 'tvLimitTip'", TextView.class);

    // Colours are resolved once from the view's context into int fields, which unbind leaves as
    // they are.
    Context context = source.getContext();
    target.saveNotClickable = ContextCompat.getColor(context, R.color.user_edit_profile_item_input_save_not_clickable);
    target.saveClickable = ContextCompat.getColor(context, R.color.user_edit_profile_item_input_save_clickable);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditProfilePaIdFragment target = this.target;
    // unbind works only once. target is cleared before the fields, so a second call finds it null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibLeft = null;
    target.flLeft = null;
    target.tvRight = null;
    target.ibRight = null;
    target.flRight = null;
    target.tvTitle = null;
    target.vTitleBtmLine = null;
    target.etPaId = null;
    target.ibDelete = null;
    target.tvLimitTip = null;
  }
}
