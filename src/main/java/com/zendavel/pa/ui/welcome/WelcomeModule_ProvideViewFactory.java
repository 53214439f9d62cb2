/*
 * Adapts WelcomeModule.provideView to a Factory. get asks the module each time and throws
 * NullPointerException with this message if the view is null.
 */
package com.zendavel.pa.ui.welcome;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WelcomeModule_ProvideViewFactory implements Factory<WelcomeContract.View> {
  private final WelcomeModule module;

  public WelcomeModule_ProvideViewFactory(WelcomeModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public WelcomeContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Used by DaggerWelcomeComponent, which wraps the result in DoubleCheck.
   */
  public static Factory<WelcomeContract.View> create(WelcomeModule module) {
    return new WelcomeModule_ProvideViewFactory(module);
  }
}
