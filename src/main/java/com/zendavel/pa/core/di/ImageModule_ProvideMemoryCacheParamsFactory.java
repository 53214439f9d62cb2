/*
 * Wraps ImageModule.provideMemoryCacheParams as a Dagger Factory. It needs no providers because
 * the module method takes no arguments. Each get() recomputes the limits from the current API
 * level.
 */
package com.zendavel.pa.core.di;

import com.facebook.imagepipeline.cache.MemoryCacheParams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImageModule_ProvideMemoryCacheParamsFactory
    implements Factory<MemoryCacheParams> {
  private final ImageModule module;

  public ImageModule_ProvideMemoryCacheParamsFactory(ImageModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MemoryCacheParams get() {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideMemoryCacheParams(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MemoryCacheParams> create(ImageModule module) {
    return new ImageModule_ProvideMemoryCacheParamsFactory(module);
  }

  /** Proxies {@link ImageModule#provideMemoryCacheParams()}. */
  public static MemoryCacheParams proxyProvideMemoryCacheParams(ImageModule instance) {
    return instance.provideMemoryCacheParams();
  }
}
