/*
 * Looks up four views of the nick name screen inside the given root view, stores them in the
 * fragment's fields, and clears them again in unbind. Each lookup throws, naming the field, when
 * the id is missing or the view has another class.
 */
package com.zendavel.pa.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendavel.pa.R;

public class NickNameFragment_ViewBinding implements Unbinder {
  private NickNameFragment target;

  @UiThread
  public NickNameFragment_ViewBinding(NickNameFragment target, View source) {
    this.target = target;

    target.ibLeft = Utils.findRequiredViewAsType(source, R.id.ib_left, "field 'ibLeft'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'etNickName'", EditText.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NickNameFragment target = this.target;
    // A binding can be unbound only once: a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibLeft = null;
    target.tvTitle = null;
    target.etNickName = null;
    target.tvConfirm = null;
  }
}
