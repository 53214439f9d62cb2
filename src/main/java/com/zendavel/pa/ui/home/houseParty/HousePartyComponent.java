/*
 * Activity-scoped Dagger component that injects HousePartyActivity from AppComponent's bindings
 * plus HousePartyModule.
 */
package com.zendavel.pa.ui.home.houseParty;

import com.zendavel.pa.core.di.ActivityScope;
import com.zendavel.pa.core.di.AppComponent;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = {HousePartyModule.class})
public interface HousePartyComponent {
    // Populates the activity's injected fields in place; it returns nothing.
    void inject(HousePartyActivity activity);
}
