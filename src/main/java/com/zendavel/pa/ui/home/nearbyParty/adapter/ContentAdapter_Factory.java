/*
 * Creates a ContentAdapter from the Application that appProvider supplies, then runs the members
 * injector on it before returning it. Each get yields a new adapter.
 */
package com.zendavel.pa.ui.home.nearbyParty.adapter;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ContentAdapter_Factory implements Factory<ContentAdapter> {
    private final MembersInjector<ContentAdapter> contentAdapterMembersInjector;
    private final Provider<Application> appProvider;

    public ContentAdapter_Factory(MembersInjector<ContentAdapter> contentAdapterMembersInjector,
            Provider<Application> appProvider) {
        // These null checks run only with assertions enabled; without them a null argument
        // surfaces at the first get.
        assert contentAdapterMembersInjector != null;
        this.contentAdapterMembersInjector = contentAdapterMembersInjector;
        assert appProvider != null;
        this.appProvider = appProvider;
    }

    @Override
    public ContentAdapter get() {
        // The injector runs after construction, so injected fields are still unset inside the
        // constructor.
        return MembersInjectors.injectMembers(
                contentAdapterMembersInjector, new ContentAdapter(appProvider.get()));
    }

    public static Factory<ContentAdapter> create(
            MembersInjector<ContentAdapter> contentAdapterMembersInjector,
            Provider<Application> appProvider) {
        return new ContentAdapter_Factory(contentAdapterMembersInjector, appProvider);
    }
}
