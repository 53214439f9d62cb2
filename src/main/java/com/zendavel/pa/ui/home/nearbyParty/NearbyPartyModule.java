/*
 * Dagger module that gives the graph the View passed to its constructor, one instance for each
 * activity scope.
 */
package com.zendavel.pa.ui.home.nearbyParty;

import com.zendavel.pa.core.di.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class NearbyPartyModule {

    private NearbyPartyContract.View mView;

    public NearbyPartyModule(NearbyPartyContract.View view) {
        this.mView = view;
    }

    @ActivityScope
    @Provides
    NearbyPartyContract.View provideView() {
        return this.mView;
    }
}
