/*
 * Concrete AppComponent that wires every binding when it is constructed. initialize creates one
 * provider per binding, each wrapped in DoubleCheck so its object is built lazily on the first
 * request and then reused, which gives the singleton scope. Providers reference earlier providers
 * to form chains. The Application feeds the cache and cookie jar, which feed the OkHttpClient,
 * then Retrofit, then DataManager. The image module's directories and cache settings feed the
 * pipeline config and then ImageLoader. The interface getters read from these providers, and the
 * Builder must supply the app and client modules.
 */
package com.zendavel.pa.core.di;

import android.app.Application;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.zendavel.pa.core.fresco.ImageLoader;
import com.zendavel.pa.core.fresco.ImageLoader_Factory;
import com.zendavel.pa.data.DataManager;
import com.zendavel.pa.data.DataManager_Factory;
import com.zendavel.pa.navigation.Navigator;
import com.zendavel.pa.navigation.Navigator_Factory;
import com.zendavel.pa.ui.home.agora.AgoraService;
import com.zendavel.pa.ui.home.agora.AgoraService_Factory;
import com.zendavel.pa.ui.home.agora.AgoraService_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Not wrapped in DoubleCheck, because it only sets injected fields on an existing AgoraService
   * and holds no instance.
   */
  private MembersInjector<AgoraService> agoraServiceMembersInjector;

  private Provider<AgoraService> agoraServiceProvider;

  private Provider<Application> provideApplicationProvider;

  private Provider<DataManager> dataManagerProvider;

  private Provider<Cache> provideCacheProvider;

  private Provider<CookieJar> provideCookieJarProvider;

  private Provider<Interceptor> provideInterceptorProvider;

  private Provider<OkHttpClient> provideClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<File> provideSmallCacheDirProvider;

  private Provider<DiskCacheConfig> provideDiskCacheConfigSmallProvider;

  private Provider<File> provideNormalCacheDirProvider;

  private Provider<DiskCacheConfig> provideDiskCacheConfigProvider;

  private Provider<MemoryCacheParams> provideMemoryCacheParamsProvider;

  private Provider<ImagePipelineConfig> provideImageConfigProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  /**
   * Reachable only through Builder.build, which has already ensured every module is set.
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each provider is passed by reference to later ones, so it must be assigned
   * first or the dependent factory would capture null. Nothing is constructed at this point;
   * objects are made on the first get call.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The Application comes from AppModule and is the root that the cache, cookie, image and
    // service providers all read.
    this.provideApplicationProvider =
        DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(builder.appModule));

    this.provideCacheProvider =
        DoubleCheck.provider(
            ClientModule_ProvideCacheFactory.create(builder.clientModule, provideApplicationProvider));

    this.provideCookieJarProvider =
        DoubleCheck.provider(
            ClientModule_ProvideCookieJarFactory.create(
                builder.clientModule, provideApplicationProvider));

    this.provideInterceptorProvider =
        DoubleCheck.provider(
            ClientModule_ProvideInterceptorFactory.create(builder.clientModule));

    // The same OkHttpClient feeds both Retrofit and the image pipeline config below, so network
    // calls and image loading share one client, cache and cookie jar.
    this.provideClientProvider =
        DoubleCheck.provider(
            ClientModule_ProvideClientFactory.create(
                builder.clientModule,
                provideCacheProvider,
                provideCookieJarProvider,
                provideInterceptorProvider));

    this.provideRetrofitProvider =
        DoubleCheck.provider(
            ClientModule_ProvideRetrofitFactory.create(
                builder.clientModule, provideClientProvider));

    this.dataManagerProvider = DoubleCheck.provider(DataManager_Factory.create(provideRetrofitProvider));

    // Navigator has no dependencies, so its factory takes none.
    this.navigatorProvider = DoubleCheck.provider(Navigator_Factory.create());

    // The small and normal disk caches each get their own directory and config, both derived from
    // the Application.
    this.provideSmallCacheDirProvider =
        DoubleCheck.provider(
            ImageModule_ProvideSmallCacheDirFactory.create(
                builder.imageModule, provideApplicationProvider));

    this.provideDiskCacheConfigSmallProvider =
        DoubleCheck.provider(
            ImageModule_ProvideDiskCacheConfigSmallFactory.create(
                builder.imageModule, provideApplicationProvider, provideSmallCacheDirProvider));

    this.provideNormalCacheDirProvider =
        DoubleCheck.provider(
            ImageModule_ProvideNormalCacheDirFactory.create(
                builder.imageModule, provideApplicationProvider));

    this.provideDiskCacheConfigProvider =
        DoubleCheck.provider(
            ImageModule_ProvideDiskCacheConfigFactory.create(
                builder.imageModule, provideApplicationProvider, provideNormalCacheDirProvider));

    this.provideMemoryCacheParamsProvider =
        DoubleCheck.provider(ImageModule_ProvideMemoryCacheParamsFactory.create(builder.imageModule));

    // Takes the shared client, both disk cache configs and the memory cache parameters, so
    // building the image config forces all of them.
    this.provideImageConfigProvider =
        DoubleCheck.provider(
            ImageModule_ProvideImageConfigFactory.create(
                builder.imageModule,
                provideApplicationProvider,
                provideClientProvider,
                provideDiskCacheConfigSmallProvider,
                provideDiskCacheConfigProvider,
                provideMemoryCacheParamsProvider));

    this.imageLoaderProvider =
        DoubleCheck.provider(
            ImageLoader_Factory.create(provideApplicationProvider, provideImageConfigProvider));

    // The AgoraService factory takes the Application plus this injector, which supplies the
    // DataManager.
    this.agoraServiceMembersInjector =
        AgoraService_MembersInjector.create(
            dataManagerProvider);

    this.agoraServiceProvider =
        DoubleCheck.provider(
            AgoraService_Factory.create(
                agoraServiceMembersInjector, provideApplicationProvider));
  }

  /**
   * Each getter returns the single cached instance after its first call.
   */
  @Override
  public Application getApplication() {
    return provideApplicationProvider.get();
  }

  @Override
  public DataManager getDataManager() {
    return dataManagerProvider.get();
  }

  @Override
  public Navigator getNavigator() {
    return navigatorProvider.get();
  }

  @Override
  public ImageLoader getImageLoader() {
    return imageLoaderProvider.get();
  }

  @Override
  public AgoraService getAgoraService() {
    return agoraServiceProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private ClientModule clientModule;

    private ImageModule imageModule;

    private Builder() {}

    /**
     * The app and client modules have no default and must be set. ImageModule is created with its
     * no-argument constructor when it is omitted.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (clientModule == null) {
        throw new IllegalStateException(ClientModule.class.getCanonicalName() + " must be set");
      }
      if (imageModule == null) {
        this.imageModule = new ImageModule();
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Passing null throws at once rather than at build time.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder clientModule(ClientModule clientModule) {
      this.clientModule = Preconditions.checkNotNull(clientModule);
      return this;
    }

    public Builder imageModule(ImageModule imageModule) {
      this.imageModule = Preconditions.checkNotNull(imageModule);
      return this;
    }
  }
}
