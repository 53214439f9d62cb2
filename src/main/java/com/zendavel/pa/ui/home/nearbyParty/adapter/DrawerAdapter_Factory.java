/*
 * Creates a DrawerAdapter with its no-argument constructor, then lets the members injector fill
 * its fields; each get returns a new instance.
 */
package com.zendavel.pa.ui.home.nearbyParty.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class DrawerAdapter_Factory implements Factory<DrawerAdapter> {
    private final MembersInjector<DrawerAdapter> drawerAdapterMembersInjector;

    public DrawerAdapter_Factory(MembersInjector<DrawerAdapter> drawerAdapterMembersInjector) {
        assert drawerAdapterMembersInjector != null;
        this.drawerAdapterMembersInjector = drawerAdapterMembersInjector;
    }

    @Override
    public DrawerAdapter get() {
        // MembersInjectors.injectMembers returns the instance it was given, so callers receive the
        // adapter after injection.
        return MembersInjectors.injectMembers(drawerAdapterMembersInjector, new DrawerAdapter());
    }

    public static Factory<DrawerAdapter> create(
            MembersInjector<DrawerAdapter> drawerAdapterMembersInjector) {
        return new DrawerAdapter_Factory(drawerAdapterMembersInjector);
    }
}
