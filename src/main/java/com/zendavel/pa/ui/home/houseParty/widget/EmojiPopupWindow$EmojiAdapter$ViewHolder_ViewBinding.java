/*
 * Wires the emoji cell's ImageView from an inflated item view into its ViewHolder, and releases it
 * again on unbind.
 */
package com.zendavel.pa.ui.home.houseParty.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendavel.pa.R;

public class EmojiPopupWindow$EmojiAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EmojiPopupWindow.EmojiAdapter.ViewHolder target;

  @UiThread
  public EmojiPopupWindow$EmojiAdapter$ViewHolder_ViewBinding(EmojiPopupWindow.EmojiAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws when the item layout lacks this id or the view is not an ImageView, instead of
    // leaving the field null.
    target.icEmoji = Utils.findRequiredViewAsType(source, R.id.ic_emoji, "field 'icEmoji'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmojiPopupWindow.EmojiAdapter.ViewHolder target = this.target;
    // Because the target is nulled first, a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icEmoji = null;
  }
}
