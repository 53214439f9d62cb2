/*
 * Supplies the main ("normal") DiskCacheConfig: on each get() it resolves an Application and a
 * base directory from its providers and hands them to ImageModule.provideDiskCacheConfig. It keeps
 * no result, so every call builds a fresh configuration.
 */
package com.zendavel.pa.core.di;

import android.app.Application;

import com.facebook.cache.disk.DiskCacheConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class ImageModule_ProvideDiskCacheConfigFactory implements Factory<DiskCacheConfig> {
  private final ImageModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<File> baseFileProvider;

  /**
   * These asserts run only when Java assertions are enabled.
   */
  public ImageModule_ProvideDiskCacheConfigFactory(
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
    // A null from the module method is turned into a NullPointerException carrying this message
    // instead of becoming a null dependency.
    return Preconditions.checkNotNull(
        module.provideDiskCacheConfig(applicationProvider.get(), baseFileProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DiskCacheConfig> create(
      ImageModule module,
      Provider<Application> applicationProvider,
      Provider<File> baseFileProvider) {
    return new ImageModule_ProvideDiskCacheConfigFactory(
        module, applicationProvider, baseFileProvider);
  }

  /** Proxies {@link ImageModule#provideDiskCacheConfig(Application, File)}. */
  public static DiskCacheConfig proxyProvideDiskCacheConfig(
      ImageModule instance, Application context, File baseFile) {
    // Calls the module with ready values, skipping the providers and the null check.
    return instance.provideDiskCacheConfig(context, baseFile);
  }
}
