/*
 * Sets the presenter's mDataManager field from a DataManager provider, either through the
 * MembersInjector interface or through the static helper.
 */
package com.zendavel.pa.ui.home.nearbyParty;

import com.zendavel.pa.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NearbyPartyPresenter_MembersInjector implements MembersInjector<NearbyPartyPresenter> {
    private final Provider<DataManager> mDataManagerProvider;

    public NearbyPartyPresenter_MembersInjector(Provider<DataManager> mDataManagerProvider) {
        assert mDataManagerProvider != null;
        this.mDataManagerProvider = mDataManagerProvider;
    }

    public static MembersInjector<NearbyPartyPresenter> create(Provider<DataManager> mDataManagerProvider) {
        return new NearbyPartyPresenter_MembersInjector(mDataManagerProvider);
    }

    @Override
    public void injectMembers(NearbyPartyPresenter instance) {
        // Injecting into null fails here with an explicit message; the static helper below has no
        // such check and fails at the field write instead.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Calls get once per injection, so whether presenters share one DataManager depends on the
        // provider's scope.
        instance.mDataManager = mDataManagerProvider.get();
    }

    public static void injectMDataManager(NearbyPartyPresenter instance, Provider<DataManager> mDataManagerProvider) {
        instance.mDataManager = mDataManagerProvider.get();
    }
}
