/*
 * Error handler for the share stream: it forwards the emitted Throwable to
 * NearbyPartyFragment._lambda$doShareWechat$26, which takes no fragment argument.
 */
package com.zendavel.pa.ui.home.nearbyParty;

import io.reactivex.functions.Consumer;

final class DoShareWechat26ErrorConsumer implements Consumer {
  /**
   * The handler holds no state, so every create call returns this one shared instance.
   */
  private static final DoShareWechat26ErrorConsumer instance = new DoShareWechat26ErrorConsumer();


  private DoShareWechat26ErrorConsumer() {}

  public static Consumer create() {
    return instance;
  }

  @Override public void accept(Object value) throws Exception {
    NearbyPartyFragment._lambda$doShareWechat$26(Throwable.class.cast(value));
  }
}
