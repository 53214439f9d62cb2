/*
 * Hands out the module's view. A null from provideView becomes a NullPointerException with a
 * message instead of being injected.
 */
package com.zendavel.pa.ui.user.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class ProfileModule_ProvideViewFactory implements Factory<ProfileContact.View> {
  private final ProfileModule module;

  public ProfileModule_ProvideViewFactory(ProfileModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ProfileContact.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfileContact.View> create(ProfileModule module) {
    return new ProfileModule_ProvideViewFactory(module);
  }

  /** Proxies {@link ProfileModule#provideView()}. */
  public static ProfileContact.View proxyProvideView(ProfileModule instance) {
    // Calls provideView directly, without the null check that get applies, so a null view passes
    // through unchanged.
    return instance.provideView();
  }
}
