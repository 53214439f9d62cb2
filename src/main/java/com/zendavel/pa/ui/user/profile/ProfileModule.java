/*
 * Supplies the profile view given at construction; with @FragmentScope, one component binds it
 * only once.
 */
package com.zendavel.pa.ui.user.profile;

import com.zendavel.pa.core.di.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class ProfileModule {
    private final ProfileContact.View mView;

    public ProfileModule(ProfileContact.View view) {
        mView = view;
    }

    @FragmentScope
    @Provides
    ProfileContact.View provideView() {
        return mView;
    }
}
