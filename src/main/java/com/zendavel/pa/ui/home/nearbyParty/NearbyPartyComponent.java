/*
 * Dagger component, scoped to one activity, that builds nearby party dependencies from its module
 * plus AppComponent and injects them into the activity.
 */
package com.zendavel.pa.ui.home.nearbyParty;

import com.zendavel.pa.core.di.ActivityScope;
import com.zendavel.pa.core.di.AppComponent;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,
           modules = {NearbyPartyModule.class})
public interface NearbyPartyComponent {

    void inject(NearbyPartyActivity activity);
}
