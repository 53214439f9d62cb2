/*
 * Supplies the small-image DiskCacheConfig: each get() resolves the Application and the small
 * cache directory from providers and passes them to ImageModule.provideDiskCacheConfigSmall.
 * Nothing is cached here, so every call returns a newly built configuration.
 */
package com.zendavel.pa.core.di;

import android.app.Application;

import com.facebook.cache.disk.DiskCacheConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class ImageModule_ProvideDiskCacheConfigSmallFactory
    implements Factory<DiskCacheConfig> {
  private final ImageModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<File> baseFileProvider;

  /**
   * Nulls are rejected here only if assertions are enabled; otherwise a null provider fails later
   * inside get().
   */
  public ImageModule_ProvideDiskCacheConfigSmallFactory(
      ImageModule module,
      Provider<Application> applicationProvider,
      Provider<File> baseFileProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert baseFileProvider != null;
    this.baseFileProvider = baseFileProvider;
  }

  @Override
  public DiskCacheConfig get() {
    // A null result from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideDiskCacheConfigSmall(applicationProvider.get(), baseFileProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DiskCacheConfig> create(
      ImageModule module,
      Provider<Application> applicationProvider,
      Provider<File> baseFileProvider) {
    return new ImageModule_ProvideDiskCacheConfigSmallFactory(
        module, applicationProvider, baseFileProvider);
  }

  /** Proxies {@link ImageModule#provideDiskCacheConfigSmall(Application, File)}. */
  public static DiskCacheConfig proxyProvideDiskCacheConfigSmall(
      ImageModule instance, Application context, File baseFile) {
    // Direct call into the module with caller-supplied arguments, with no providers and no null
    // check.
    return instance.provideDiskCacheConfigSmall(context, baseFile);
  }
}
