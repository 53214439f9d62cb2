/*
 * Builds a NearbyPartyPresenter in two steps: the constructor receives the View from viewProvider,
 * then the members injector fills the presenter's injected fields. Each get call creates a new
 * presenter, while the provider decides whether the View instance is shared.
 */
package com.zendavel.pa.ui.home.nearbyParty;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NearbyPartyPresenter_Factory implements Factory<NearbyPartyPresenter> {
    private final MembersInjector<NearbyPartyPresenter> nearbyPartyPresenterMembersInjector;
    private final Provider<NearbyPartyContract.View> viewProvider;

    public NearbyPartyPresenter_Factory(MembersInjector<NearbyPartyPresenter> nearbyPartyPresenterMembersInjector,
            Provider<NearbyPartyContract.View> viewProvider) {
        assert nearbyPartyPresenterMembersInjector != null;
        this.nearbyPartyPresenterMembersInjector = nearbyPartyPresenterMembersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public NearbyPartyPresenter get() {
        // Construction has to come before field injection, so any field the injector sets is still
        // unset while the presenter constructor runs.
        return MembersInjectors.injectMembers(
                nearbyPartyPresenterMembersInjector, new NearbyPartyPresenter(viewProvider.get()));
    }

    public static Factory<NearbyPartyPresenter> create(
            MembersInjector<NearbyPartyPresenter> nearbyPartyPresenterMembersInjector,
            Provider<NearbyPartyContract.View> viewProvider) {
        return new NearbyPartyPresenter_Factory(nearbyPartyPresenterMembersInjector, viewProvider);
    }
}
