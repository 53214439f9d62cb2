/*
 * Builds WalletRecordAdapter instances on demand. get creates a new adapter with its no-argument
 * constructor and runs the stored MembersInjector over it before returning it, so every call
 * yields a distinct, field-injected object.
 */
package com.zendavel.pa.ui.wallet;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class WalletRecordAdapter_Factory implements Factory<WalletRecordAdapter> {
  private final MembersInjector<WalletRecordAdapter> walletRecordAdapterMembersInjector;

  public WalletRecordAdapter_Factory(MembersInjector<WalletRecordAdapter> walletRecordAdapterMembersInjector) {
    assert walletRecordAdapterMembersInjector != null;
    this.walletRecordAdapterMembersInjector = walletRecordAdapterMembersInjector;
  }

  @Override
  public WalletRecordAdapter get() {
    // The adapter is constructed first and injected second, so its constructor runs before
    // mImageLoader is set.
    return MembersInjectors.injectMembers(walletRecordAdapterMembersInjector, new WalletRecordAdapter());
  }

  public static Factory<WalletRecordAdapter> create(MembersInjector<WalletRecordAdapter> walletRecordAdapterMembersInjector) {
    return new WalletRecordAdapter_Factory(walletRecordAdapterMembersInjector);
  }
}
