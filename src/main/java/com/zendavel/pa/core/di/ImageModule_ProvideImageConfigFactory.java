/*
 * Supplies the ImagePipelineConfig by pulling five inputs from their providers on each get() and
 * passing them to ImageModule.provideImageConfig. The two DiskCacheConfig providers share a type,
 * so only their position distinguishes them. The small-image provider must come before the normal
 * one, matching the module's parameter order. No result is kept, so every get() queries each
 * provider again and builds a new config.
 */
package com.zendavel.pa.core.di;

import android.app.Application;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ImageModule_ProvideImageConfigFactory
    implements Factory<ImagePipelineConfig> {
  private final ImageModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Told apart from normalCacheConfigProvider only by position; swapping the two in create or the
   * constructor would swap the small and main disk caches.
   */
  private final Provider<DiskCacheConfig> smallCacheConfigProvider;

  private final Provider<DiskCacheConfig> normalCacheConfigProvider;

  private final Provider<MemoryCacheParams> bitmapCacheParamsProvider;

  public ImageModule_ProvideImageConfigFactory(
      ImageModule module,
      Provider<Application> applicationProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<DiskCacheConfig> smallCacheConfigProvider,
      Provider<DiskCacheConfig> normalCacheConfigProvider,
      Provider<MemoryCacheParams> bitmapCacheParamsProvider) {
    // These asserts are checked only with assertions enabled, so a null provider otherwise
    // surfaces later as a NullPointerException in get().
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
    assert smallCacheConfigProvider != null;
    this.smallCacheConfigProvider = smallCacheConfigProvider;
    assert normalCacheConfigProvider != null;
    this.normalCacheConfigProvider = normalCacheConfigProvider;
    assert bitmapCacheParamsProvider != null;
    this.bitmapCacheParamsProvider = bitmapCacheParamsProvider;
  }

  @Override
  public ImagePipelineConfig get() {
    // Providers are resolved in argument order: the small cache config is requested before the
    // normal one, and the memory params come last. A null config throws a NullPointerException
    // with the message below.
    return Preconditions.checkNotNull(
        module.provideImageConfig(
            applicationProvider.get(),
            okHttpClientProvider.get(),
            smallCacheConfigProvider.get(),
            normalCacheConfigProvider.get(),
            bitmapCacheParamsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ImagePipelineConfig> create(
      ImageModule module,
      Provider<Application> applicationProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<DiskCacheConfig> smallCacheConfigProvider,
      Provider<DiskCacheConfig> normalCacheConfigProvider,
      Provider<MemoryCacheParams> bitmapCacheParamsProvider) {
    return new ImageModule_ProvideImageConfigFactory(
        module,
        applicationProvider,
        okHttpClientProvider,
        smallCacheConfigProvider,
        normalCacheConfigProvider,
        bitmapCacheParamsProvider);
  }

  /** Proxies {@link ImageModule#provideImageConfig(Application, OkHttpClient, DiskCacheConfig, DiskCacheConfig, MemoryCacheParams)}. */
  public static ImagePipelineConfig proxyProvideImageConfig(
      ImageModule instance,
      Application context,
      OkHttpClient okHttpClient,
      DiskCacheConfig smallCacheConfig,
      DiskCacheConfig diskCacheConfig,
      MemoryCacheParams bitmapCacheParams) {
    // Passes caller-supplied values straight to the module, bypassing providers and the null
    // check.
    return instance.provideImageConfig(
        context, okHttpClient, smallCacheConfig, diskCacheConfig, bitmapCacheParams);
  }
}
