package com.zendavel.pa.core.di;

import android.app.Application;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Binds the Application, the only way it enters the graph.
 */
@Module
public class AppModule {
    /**
     * Held for the component's lifetime, so provideApplication returns this same instance every
     * time.
     */
    private final Application mApplication;

    public AppModule(Application application) {
        mApplication = application;
    }

    @Provides
    @Singleton
    Application provideApplication() {
        return mApplication;
    }
}
