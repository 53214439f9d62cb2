/*
 * Injects MainActivity with activity-scoped objects, drawing app-wide ones from the AppComponent
 * it depends on.
 */
package com.zendavel.pa.core.di;

import com.zendavel.pa.ui.home.MainActivity;

import dagger.Component;

/**
 *  Activity的依赖注入
 */
@ActivityScope
@Component(dependencies = AppComponent.class)
public interface ActivityComponent {

    void inject(MainActivity stringActivity);
}
