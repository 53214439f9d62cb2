/*
 * Declares the activity-scoped graph that injects WelcomeActivity from WelcomeModule plus what
 * AppComponent exposes.
 */
package com.zendavel.pa.ui.welcome;

import com.zendavel.pa.core.di.ActivityScope;
import com.zendavel.pa.core.di.AppComponent;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = {WelcomeModule.class})
public interface WelcomeComponent {
    void inject(WelcomeActivity activity);
}
