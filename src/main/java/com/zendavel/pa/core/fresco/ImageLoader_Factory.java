/*
 * Supplies ImageLoader instances to Dagger. Each get() pulls an Application and an
 * ImagePipelineConfig from the two providers and calls the constructor, which also initializes
 * Fresco.
 */
package com.zendavel.pa.core.fresco;

import android.app.Application;

import com.facebook.imagepipeline.core.ImagePipelineConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageLoader_Factory implements Factory<ImageLoader> {
  private final Provider<Application> applicationProvider;

  private final Provider<ImagePipelineConfig> imagePipelineConfigProvider;

  public ImageLoader_Factory(
      Provider<Application> applicationProvider,
      Provider<ImagePipelineConfig> imagePipelineConfigProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider is stored and
    // fails later in get().
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert imagePipelineConfigProvider != null;
    this.imagePipelineConfigProvider = imagePipelineConfigProvider;
  }

  @Override
  public ImageLoader get() {
    // Builds a new ImageLoader on every call; this factory itself caches nothing.
    return new ImageLoader(applicationProvider.get(), imagePipelineConfigProvider.get());
  }

  public static Factory<ImageLoader> create(
      Provider<Application> applicationProvider,
      Provider<ImagePipelineConfig> imagePipelineConfigProvider) {
    return new ImageLoader_Factory(applicationProvider, imagePipelineConfigProvider);
  }
}
