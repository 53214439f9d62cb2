/*
 * Dagger factory for the main image cache directory. It passes the Application from
 * applicationProvider to ImageModule.provideNormalCacheDir and null-checks the File that comes
 * back.
 */
package com.zendavel.pa.core.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

/**
 * Supplies the base directory of the main image disk cache.
 */
public final class ImageModule_ProvideNormalCacheDirFactory implements Factory<File> {
  private final ImageModule module;

  private final Provider<Application> applicationProvider;

  public ImageModule_ProvideNormalCacheDirFactory(
      ImageModule module,
      Provider<Application> applicationProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    // The provider is stored unresolved, so the Application is looked up only when a directory is
    // requested.
    this.applicationProvider = applicationProvider;
  }

  @Override
  public File get() {
    // provideNormalCacheDir runs on every get() with a freshly fetched Application. A null File
    // throws NullPointerException instead of reaching the image pipeline.
    return Preconditions.checkNotNull(
        module.provideNormalCacheDir(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<File> create(
      ImageModule module,
      Provider<Application> applicationProvider) {
    return new ImageModule_ProvideNormalCacheDirFactory(module, applicationProvider);
  }
}
