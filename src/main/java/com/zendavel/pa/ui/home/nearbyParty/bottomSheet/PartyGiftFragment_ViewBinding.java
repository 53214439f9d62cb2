/*
 * Connects a PartyGiftFragment to its inflated layout: the constructor looks up thirty-five views
 * by resource id and stores each one, typed, in a field of the fragment, and unbind later sets the
 * same fields back to null. The binder keeps the fragment in its own target field between those
 * two calls, so one binder can be unbound exactly once. The views form eight gift slots, each with
 * a LinearLayout, an ImageView and two TextViews, plus two row containers and one extra TextView.
 */
package com.zendavel.pa.ui.home.nearbyParty.bottomSheet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendavel.pa.R;

/**
 * Implementing Unbinder lets whoever holds this object release every bound view through a single
 * unbind call.
 */
public class PartyGiftFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields the constructor filled; it is non-null until unbind runs and null
   * afterwards, which is how a second unbind is detected.
   */
  private PartyGiftFragment target;

  /**
   * This must run on the UI thread, and the layout in source must already contain every listed id,
   * because each lookup is required rather than optional.
   */
  @UiThread
  public PartyGiftFragment_ViewBinding(PartyGiftFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or if the view cannot be cast
    // to the given class, and the quoted field description goes into that error message so a
    // broken layout names the field that failed. Because the lookups run in order, the first
    // missing view is the one reported.
    target.llGift01 = Utils.findRequiredViewAsType(source, R.id.ll_gift_01, "field 'llGift01'", LinearLayout.class);
    target.llGift02 = Utils.findRequiredViewAsType(source, R.id.ll_gift_02, "field 'llGift02'", LinearLayout.class);
    target.llGift03 = Utils.findRequiredViewAsType(source, R.id.ll_gift_03, "field 'llGift03'", LinearLayout.class);
    target.llGift04 = Utils.findRequiredViewAsType(source, R.id.ll_gift_04, "field 'llGift04'", LinearLayout.class);
    target.llGift05 = Utils.findRequiredViewAsType(source, R.id.ll_gift_05, "field 'llGift05'", LinearLayout.class);
    target.llGift06 = Utils.findRequiredViewAsType(source, R.id.ll_gift_06, "field 'llGift06'", LinearLayout.class);
    target.llGift07 = Utils.findRequiredViewAsType(source, R.id.ll_gift_07, "field 'llGift07'", LinearLayout.class);
    target.llGift08 = Utils.findRequiredViewAsType(source, R.id.ll_gift_08, "field 'llGift08'", LinearLayout.class);
    target.tvAddMoney = Utils.findRequiredViewAsType(source, R.id.tv_add_money, "field 'tvAddMoney'", TextView.class);
    target.ivGift01 = Utils.findRequiredViewAsType(source, R.id.iv_gift_01, "field 'ivGift01'", ImageView.class);
    target.tvGift01 = Utils.findRequiredViewAsType(source, R.id.tv_gift_01, "field 'tvGift01'", TextView.class);
    target.tvGiftAmount01 = Utils.findRequiredViewAsType(source, R.id.tv_gift_amount_01, "field 'tvGiftAmount01'", TextView.class);
    target.ivGift02 = Utils.findRequiredViewAsType(source, R.id.iv_gift_02, "field 'ivGift02'", ImageView.class);
    target.tvGift02 = Utils.findRequiredViewAsType(source, R.id.tv_gift_02, "field 'tvGift02'", TextView.class);
    target.tvGiftAmount02 = Utils.findRequiredViewAsType(source, R.id.tv_gift_amount_02, "field 'tvGiftAmount02'", TextView.class);
    target.ivGift03 = Utils.findRequiredViewAsType(source, R.id.iv_gift_03, "field 'ivGift03'", ImageView.class);
    target.tvGift03 = Utils.findRequiredViewAsType(source, R.id.tv_gift_03, "field 'tvGift03'", TextView.class);
    target.tvGiftAmount03 = Utils.findRequiredViewAsType(source, R.id.tv_gift_amount_03, "field 'tvGiftAmount03'", TextView.class);
    target.ivGift04 = Utils.findRequiredViewAsType(source, R.id.iv_gift_04, "field 'ivGift04'", ImageView.class);
    target.tvGift04 = Utils.findRequiredViewAsType(source, R.id.tv_gift_04, "field 'tvGift04'", TextView.class);
    target.tvGiftAmount04 = Utils.findRequiredViewAsType(source, R.id.tv_gift_amount_04, "field 'tvGiftAmount04'", TextView.class);
    // This first row container is looked up between slot four and slot five, but it is still a
    // required view like the others.
    target.llRow01 = Utils.findRequiredViewAsType(source, R.id.ll_row_01, "field 'llRow01'", LinearLayout.class);
    target.ivGift05 = Utils.findRequiredViewAsType(source, R.id.iv_gift_05, "field 'ivGift05'", ImageView.class);
    target.tvGift05 = Utils.findRequiredViewAsType(source, R.id.tv_gift_05, "field 'tvGift05'", TextView.class);
    target.tvGiftAmount05 = Utils.findRequiredViewAsType(source, R.id.tv_gift_amount_05, "field 'tvGiftAmount05'", TextView.class);
    target.ivGift06 = Utils.findRequiredViewAsType(source, R.id.iv_gift_06, "field 'ivGift06'", ImageView.class);
    target.tvGift06 = Utils.findRequiredViewAsType(source, R.id.tv_gift_06, "field 'tvGift06'", TextView.class);
    target.tvGiftAmount06 = Utils.findRequiredViewAsType(source, R.id.tv_gift_amount_06, "field 'tvGiftAmount06'", TextView.class);
    target.ivGift07 = Utils.findRequiredViewAsType(source, R.id.iv_gift_07, "field 'ivGift07'", ImageView.class);
    target.tvGift07 = Utils.findRequiredViewAsType(source, R.id.tv_gift_07, "field 'tvGift07'", TextView.class);
    target.tvGiftAmount07 = Utils.findRequiredViewAsType(source, R.id.tv_gift_amount_07, "field 'tvGiftAmount07'", TextView.class);
    target.ivGift08 = Utils.findRequiredViewAsType(source, R.id.iv_gift_08, "field 'ivGift08'", ImageView.class);
    target.tvGift08 = Utils.findRequiredViewAsType(source, R.id.tv_gift_08, "field 'tvGift08'", TextView.class);
    target.tvGiftAmount08 = Utils.findRequiredViewAsType(source, R.id.tv_gift_amount_08, "field 'tvGiftAmount08'", TextView.class);
    // The second row container is the last lookup, so a layout missing only this id fails after
    // every other field has already been assigned.
    target.llRow02 = Utils.findRequiredViewAsType(source, R.id.ll_row_02, "field 'llRow02'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartyGiftFragment target = this.target;
    // A second call arrives here with target already null and fails loudly instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binder drops its own reference before clearing the fields, so after this point it no
    // longer holds the fragment either.
    this.target = null;

    // Each view field is set to null so the fragment no longer keeps the old view hierarchy
    // reachable; all thirty-five fields bound in the constructor are cleared here.
    target.llGift01 = null;
    target.llGift02 = null;
    target.llGift03 = null;
    target.llGift04 = null;
    target.llGift05 = null;
    target.llGift06 = null;
    target.llGift07 = null;
    target.llGift08 = null;
    target.tvAddMoney = null;
    target.ivGift01 = null;
    target.tvGift01 = null;
    target.tvGiftAmount01 = null;
    target.ivGift02 = null;
    target.tvGift02 = null;
    target.tvGiftAmount02 = null;
    target.ivGift03 = null;
    target.tvGift03 = null;
    target.tvGiftAmount03 = null;
    target.ivGift04 = null;
    target.tvGift04 = null;
    target.tvGiftAmount04 = null;
    target.llRow01 = null;
    target.ivGift05 = null;
    target.tvGift05 = null;
    target.tvGiftAmount05 = null;
    target.ivGift06 = null;
    target.tvGift06 = null;
    target.tvGiftAmount06 = null;
    target.ivGift07 = null;
    target.tvGift07 = null;
    target.tvGiftAmount07 = null;
    target.ivGift08 = null;
    target.tvGift08 = null;
    target.tvGiftAmount08 = null;
    target.llRow02 = null;
  }
}
