/*
 * Dagger component that fills MainActivity's injected fields. The builder must be given an
 * AppComponent. initialize wraps two of that component's methods in providers and hands them to
 * MainActivity_MembersInjector, and inject delegates to that injector.
 */
package com.zendavel.pa.core.di;

import com.zendavel.pa.core.fresco.ImageLoader;
import com.zendavel.pa.data.DataManager;
import com.zendavel.pa.ui.home.MainActivity;
import com.zendavel.pa.ui.home.MainActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for MainActivity that draws DataManager and ImageLoader from an AppComponent. No
 * provider here caches; each get() asks the AppComponent, whose bindings are singletons.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  private Provider<DataManager> getDataManagerProvider;

  private Provider<ImageLoader> getImageLoaderProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private DaggerActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The providers are created before the members injector because the injector captures them at
   * creation.
   */
  private void initialize(final Builder builder) {

    this.getDataManagerProvider = new DataManagerProvider(builder.appComponent);

    this.getImageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(getDataManagerProvider, getImageLoaderProvider);
  }

  @Override
  public void inject(MainActivity stringActivity) {
    // Each call injects again, overwriting the activity's fields with fresh values from the
    // providers.
    mainActivityMembersInjector.injectMembers(stringActivity);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public ActivityComponent build() {
      // Fails when appComponent(...) was never called. The message names the AppComponent class.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null argument throws NullPointerException right here, so build's check only catches a
      // missing call.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.getDataManager to a Provider. A null from the component throws
   * NullPointerException with the message below.
   */
  private static class DataManagerProvider implements Provider<DataManager> {
    private final AppComponent appComponent;

    DataManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DataManager get() {
      return Preconditions.checkNotNull(
          appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter for getImageLoader, also rejecting null.
   */
  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.getImageLoader(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
