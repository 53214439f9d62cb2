/*
 * Connects an EditProfileIntroFragment to its inflated layout. The constructor looks up each view
 * by id and assigns it to the matching field, then resolves two colours and the count-limit format
 * string from the layout's context. unbind clears the view fields and this binding's target, and
 * can succeed only once.
 */
package com.zendavel.pa.ui.user.editProfile;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendavel.pa.R;

public class EditProfileIntroFragment_ViewBinding implements Unbinder {
  private EditProfileIntroFragment target;

  @UiThread
  public EditProfileIntroFragment_ViewBinding(EditProfileIntroFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type, and names the
    // field in the message.
    target.ibLeft = Utils.findRequiredViewAsType(source, R.id.ib_left, "field 'ibLeft'", ImageButton.class);
    target.flLeft = Utils.findRequiredViewAsType(source, R.id.fl_left, "field 'flLeft'", FrameLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ibRight = Utils.findRequiredViewAsType(source, R.id.ib_right, "field 'ibRight'", ImageButton.class);
    target.flRight = Utils.findRequiredViewAsType(source, R.id.fl_right, "field 'flRight'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Assigned as a plain View, so only the missing-id check applies.
    target.vTitleBtmLine = Utils.findRequiredView(source, R.id.v_title_btm_line, "field 'vTitleBtmLine'");
    target.tvCountLimit = Utils.findRequiredViewAsType(source, R.id.tv_count_limit, "field 'tvCountLimit'", TextView.class);
    target.etIntro = Utils.findRequiredViewAsType(source, R.id.et_intro, "field 'etIntro'", EditText.class);
    target.rlIntro = Utils.findRequiredViewAsType(source, R.id.rl_intro, "field 'rlIntro'", RelativeLayout.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // ContextCompat.getColor works on API levels both before and after Context.getColor was added.
    target.saveNotClickable = ContextCompat.getColor(context, R.color.user_edit_profile_item_input_save_not_clickable);
    target.saveClickable = ContextCompat.getColor(context, R.color.user_edit_profile_item_input_save_clickable);
    target.introInputCountLimit = res.getString(R.string.user_edit_profile_input_intro_count_limit);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditProfileIntroFragment target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are cleared; the colours and the format string stay on the fragment.
    target.ibLeft = null;
    target.flLeft = null;
    target.tvRight = null;
    target.ibRight = null;
    target.flRight = null;
    target.tvTitle = null;
    target.vTitleBtmLine = null;
    target.tvCountLimit = null;
    target.etIntro = null;
    target.rlIntro = null;
  }
}
