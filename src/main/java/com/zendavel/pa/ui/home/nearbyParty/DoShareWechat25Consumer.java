/*
 * Receives a WXShareModel from an RxJava stream and passes it, along with the fragment given to
 * create, to NearbyPartyFragment._lambda$doShareWechat$25.
 */
package com.zendavel.pa.ui.home.nearbyParty;

import com.zendavel.pa.ui.common.WXShareModel;

import io.reactivex.functions.Consumer;

final class DoShareWechat25Consumer implements Consumer {
  private final NearbyPartyFragment fragment;

  private DoShareWechat25Consumer(NearbyPartyFragment nearbyPartyFragment) {this.fragment = nearbyPartyFragment;}

  public static Consumer create(NearbyPartyFragment nearbyPartyFragment) {
    return new DoShareWechat25Consumer(nearbyPartyFragment);
  }

  @Override public void accept(Object value) throws Exception {
    // Class.cast throws ClassCastException for any value that is not a WXShareModel, while null
    // passes through unchanged.
    NearbyPartyFragment._lambda$doShareWechat$25(fragment, WXShareModel.class.cast(value));
  }
}
