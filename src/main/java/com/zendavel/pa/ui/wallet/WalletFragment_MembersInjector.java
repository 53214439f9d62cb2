/*
 * Fills WalletFragment's mDataManager from a Provider. The constructor or create stores the
 * provider. Each injectMembers call fetches a value and assigns it, and injectMembers rejects a
 * null fragment. injectMDataManager does the same with a provider passed in per call and has no
 * null check.
 */
package com.zendavel.pa.ui.wallet;

import com.zendavel.pa.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalletFragment_MembersInjector implements MembersInjector<WalletFragment> {
    private final Provider<DataManager> mDataManagerProvider;

    public WalletFragment_MembersInjector(Provider<DataManager> mDataManagerProvider) {
        // The assert only runs when assertions are enabled; otherwise a null provider is stored
        // and fails later at get().
        assert mDataManagerProvider != null;
        this.mDataManagerProvider = mDataManagerProvider;
    }

    public static MembersInjector<WalletFragment> create(Provider<DataManager> mDataManagerProvider) {
        return new WalletFragment_MembersInjector(mDataManagerProvider);
    }

    @Override
    public void injectMembers(WalletFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // get() runs on every injection, so whether fragments share one DataManager depends on
            // the provider's scope.
            instance.mDataManager = this.mDataManagerProvider.get();
        }
    }

    public static void injectMDataManager(WalletFragment instance, Provider<DataManager> mDataManagerProvider) {
        instance.mDataManager = mDataManagerProvider.get();
    }
}
