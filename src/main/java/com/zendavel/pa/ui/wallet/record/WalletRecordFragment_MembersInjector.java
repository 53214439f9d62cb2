/*
 * Fills the three injected fields of a WalletRecordFragment: the record row binder, the load-more
 * adapter and the data manager. injectMembers throws on a null fragment and then sets the fields
 * in that order, calling each Provider once per injection. Three static helpers each set one field
 * from a caller-given Provider, and create wraps the constructor. The fragment needs all three
 * fields before its view is created, because onCreateView registers the binder on the adapter and
 * starts a data request.
 */
package com.zendavel.pa.ui.wallet.record;

import com.zendavel.pa.core.base.LoadMoreMultiTypeAdapter;
import com.zendavel.pa.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalletRecordFragment_MembersInjector implements MembersInjector<WalletRecordFragment> {
  private final Provider<WalletRecordViewBinder> mWalletRecordViewBinderProvider;

  private final Provider<LoadMoreMultiTypeAdapter> mAdapterProvider;

  private final Provider<DataManager> mDataManagerProvider;

  /**
   * Providers are stored, not resolved. A null one fails here only when assertions are enabled;
   * otherwise it fails at the first injection.
   */
  public WalletRecordFragment_MembersInjector(Provider<WalletRecordViewBinder> mWalletRecordViewBinderProvider, Provider<LoadMoreMultiTypeAdapter> mAdapterProvider, Provider<DataManager> mDataManagerProvider) {
    assert mWalletRecordViewBinderProvider != null;
    this.mWalletRecordViewBinderProvider = mWalletRecordViewBinderProvider;
    assert mAdapterProvider != null;
    this.mAdapterProvider = mAdapterProvider;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<WalletRecordFragment> create(Provider<WalletRecordViewBinder> mWalletRecordViewBinderProvider, Provider<LoadMoreMultiTypeAdapter> mAdapterProvider, Provider<DataManager> mDataManagerProvider) {
    return new WalletRecordFragment_MembersInjector(mWalletRecordViewBinderProvider, mAdapterProvider, mDataManagerProvider);
  }

  @Override
  public void injectMembers(WalletRecordFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mWalletRecordViewBinder = mWalletRecordViewBinderProvider.get();
    instance.mAdapter = mAdapterProvider.get();
    instance.mDataManager = mDataManagerProvider.get();
  }

  /**
   * The static helpers skip the null-instance check, so a null fragment fails with the
   * NullPointerException from the field assignment.
   */
  public static void injectMWalletRecordViewBinder(WalletRecordFragment instance, Provider<WalletRecordViewBinder> mWalletRecordViewBinderProvider) {
    instance.mWalletRecordViewBinder = mWalletRecordViewBinderProvider.get();
  }

  public static void injectMAdapter(WalletRecordFragment instance, Provider<LoadMoreMultiTypeAdapter> mAdapterProvider) {
    instance.mAdapter = mAdapterProvider.get();
  }

  public static void injectMDataManager(WalletRecordFragment instance, Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }
}
