/*
 * Creates WalletRecordViewBinder objects on demand. get constructs a fresh binder with its
 * no-argument constructor and runs the stored MembersInjector over it, so the image loader field
 * is set before the binder is returned. create is a static shortcut for the constructor.
 */
package com.zendavel.pa.ui.wallet.record;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class WalletRecordViewBinder_Factory implements Factory<WalletRecordViewBinder> {
  private final MembersInjector<WalletRecordViewBinder> walletRecordViewBinderMembersInjector;

  public WalletRecordViewBinder_Factory(MembersInjector<WalletRecordViewBinder> walletRecordViewBinderMembersInjector) {
    assert walletRecordViewBinderMembersInjector != null;
    this.walletRecordViewBinderMembersInjector = walletRecordViewBinderMembersInjector;
  }

  @Override
  public WalletRecordViewBinder get() {
    // Each call makes a new binder. Injection follows construction, so the binder's constructor
    // cannot yet use the loader field.
    return MembersInjectors.injectMembers(walletRecordViewBinderMembersInjector, new WalletRecordViewBinder());
  }

  public static Factory<WalletRecordViewBinder> create(MembersInjector<WalletRecordViewBinder> walletRecordViewBinderMembersInjector) {
    return new WalletRecordViewBinder_Factory(walletRecordViewBinderMembersInjector);
  }
}
