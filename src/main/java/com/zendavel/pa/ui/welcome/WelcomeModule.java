/*
 * Keeps the view passed at construction and provides it to the graph, cached once per
 * activity-scoped component.
 */
package com.zendavel.pa.ui.welcome;

import com.zendavel.pa.core.di.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the view that the presenter receives.
 */
@Module
public class WelcomeModule {

    private WelcomeContract.View mView;

    public WelcomeModule(WelcomeContract.View view) {
        mView = view;
    }

    @ActivityScope
    @Provides
    WelcomeContract.View provideView() {
        return mView;
    }
}
