/*
 * Lets Dagger obtain the nearby-party View through the Factory interface by delegating to
 * NearbyPartyModule.provideView and rejecting a null result.
 */
package com.zendavel.pa.ui.home.nearbyParty;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NearbyPartyModule_ProvideViewFactory implements Factory<NearbyPartyContract.View> {
    private final NearbyPartyModule module;

    public NearbyPartyModule_ProvideViewFactory(NearbyPartyModule module) {
        // The null check runs only when the JVM enables assertions; without them a null module
        // fails at the first get.
        assert module != null;
        this.module = module;
    }

    @Override
    public NearbyPartyContract.View get() {
        // Throws NullPointerException with this message if the module holds a null View, because
        // provideView is not marked nullable.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<NearbyPartyContract.View> create(NearbyPartyModule module) {
        return new NearbyPartyModule_ProvideViewFactory(module);
    }

    /**
     * Proxies {@link NearbyPartyModule#provideView()}.
     */
    public static NearbyPartyContract.View proxyProvideView(NearbyPartyModule instance) {
        return instance.provideView();
    }
}
