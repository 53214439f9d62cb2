/*
 * Declares a fragment-scoped injector built on AppComponent and ProfileModule, with one entry
 * point that fills a ProfileFragment.
 */
package com.zendavel.pa.ui.user.profile;

import com.zendavel.pa.core.di.AppComponent;
import com.zendavel.pa.core.di.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(
  dependencies = AppComponent.class,
  modules = ProfileModule.class
)
public interface ProfileComponent {

  void inject(ProfileFragment fragment);
}
