/*
 * Assembles the objects the nearby-party screen needs and injects them into a NearbyPartyActivity.
 * A Builder collects a NearbyPartyModule and an AppComponent, then the private constructor runs
 * initialize, which links providers in dependency order. App-wide services (AgoraService,
 * Application, Navigator, ImageLoader, DataManager) are read from the AppComponent through small
 * adapter providers that reject null. Adapters and view binders are built by their factories, and
 * the view and presenter are cached once per component instance. inject hands the fully linked
 * provider set to the activity's members injector.
 */
package com.zendavel.pa.ui.home.nearbyParty;

import android.app.Application;

import com.zendavel.pa.core.di.AppComponent;
import com.zendavel.pa.core.fresco.ImageLoader;
import com.zendavel.pa.data.DataManager;
import com.zendavel.pa.navigation.Navigator;
import com.zendavel.pa.ui.home.agora.AgoraService;
import com.zendavel.pa.ui.home.nearbyParty.adapter.ContentAdapter;
import com.zendavel.pa.ui.home.nearbyParty.adapter.ContentAdapter_Factory;
import com.zendavel.pa.ui.home.nearbyParty.adapter.DrawerAdapter;
import com.zendavel.pa.ui.home.nearbyParty.adapter.DrawerAdapter_Factory;
import com.zendavel.pa.ui.home.nearbyParty.viewBinder.ContactViewBinder;
import com.zendavel.pa.ui.home.nearbyParty.viewBinder.ContactViewBinder_Factory;
import com.zendavel.pa.ui.home.nearbyParty.viewBinder.ContactViewBinder_MembersInjector;
import com.zendavel.pa.ui.home.nearbyParty.viewBinder.FriendViewBinder;
import com.zendavel.pa.ui.home.nearbyParty.viewBinder.FriendViewBinder_Factory;
import com.zendavel.pa.ui.home.nearbyParty.viewBinder.FriendViewBinder_MembersInjector;
import com.zendavel.pa.ui.home.nearbyParty.viewBinder.InviteViewBinder;
import com.zendavel.pa.ui.home.nearbyParty.viewBinder.InviteViewBinder_Factory;
import com.zendavel.pa.ui.home.nearbyParty.viewBinder.PartyViewBinder;
import com.zendavel.pa.ui.home.nearbyParty.viewBinder.PartyViewBinder_Factory;
import com.zendavel.pa.ui.home.nearbyParty.viewBinder.PartyViewBinder_MembersInjector;
import com.zendavel.pa.ui.home.nearbyParty.viewBinder.TitleViewBinder;
import com.zendavel.pa.ui.home.nearbyParty.viewBinder.TitleViewBinder_Factory;
import com.zendavel.pa.ui.home.nearbyParty.viewBinder.UserViewBinder;
import com.zendavel.pa.ui.home.nearbyParty.viewBinder.UserViewBinder_Factory;
import com.zendavel.pa.ui.home.nearbyParty.viewBinder.UserViewBinder_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Every field is set once in initialize and never reassigned, so a component instance keeps one
 * fixed provider graph for its lifetime.
 */
public final class DaggerNearbyPartyComponent implements NearbyPartyComponent {
  private Provider<AgoraService> getAgoraServiceProvider;

  private Provider<Application> getApplicationProvider;

  private Provider<ContentAdapter> contentAdapterProvider;

  private Provider<Navigator> getNavigatorProvider;

  private Provider<DrawerAdapter> drawerAdapterProvider;

  private Provider<ImageLoader> getImageLoaderProvider;

  private MembersInjector<PartyViewBinder> partyViewBinderMembersInjector;

  private Provider<PartyViewBinder> partyViewBinderProvider;

  private MembersInjector<UserViewBinder> userViewBinderMembersInjector;

  private Provider<UserViewBinder> userViewBinderProvider;

  private Provider<TitleViewBinder> titleViewBinderProvider;

  private MembersInjector<FriendViewBinder> friendViewBinderMembersInjector;

  private Provider<FriendViewBinder> friendViewBinderProvider;

  private MembersInjector<ContactViewBinder> contactViewBinderMembersInjector;

  private Provider<ContactViewBinder> contactViewBinderProvider;

  private Provider<InviteViewBinder> inviteViewBinderProvider;

  private Provider<DataManager> getDataManagerProvider;

  private MembersInjector<NearbyPartyPresenter> nearbyPartyPresenterMembersInjector;

  /**
   * Wrapped in DoubleCheck, so the view is taken from NearbyPartyModule on the first get and the
   * same object is returned afterwards.
   */
  private Provider<NearbyPartyContract.View> provideViewProvider;

  /**
   * Also cached, so every injection done through this component receives the same presenter, while
   * a second component instance builds its own.
   */
  private Provider<NearbyPartyPresenter> nearbyPartyPresenterProvider;

  private MembersInjector<NearbyPartyActivity> nearbyPartyActivityMembersInjector;

  /**
   * Only Builder.build calls this, after checking that both inputs are non-null, so the assert
   * repeats a check that has already passed.
   */
  private DaggerNearbyPartyComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each factory or injector receives the provider objects held in the fields
   * at the moment it is created. If, for example, partyViewBinderProvider were created before
   * partyViewBinderMembersInjector, the factory would get null and fail when it is first used.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.getAgoraServiceProvider =
        new com_zendavel_pa_core_di_AppComponent_getAgoraService(builder.appComponent);

    this.getApplicationProvider =
        new com_zendavel_pa_core_di_AppComponent_getApplication(builder.appComponent);

    // ContentAdapter takes the Application as a constructor argument, and noOp means it has no
    // fields to inject afterwards.
    this.contentAdapterProvider =
        ContentAdapter_Factory.create(MembersInjectors.noOp(), getApplicationProvider);

    this.getNavigatorProvider =
        new com_zendavel_pa_core_di_AppComponent_getNavigator(builder.appComponent);

    // DrawerAdapter has no dependencies, so its factory only needs a no-op members injector.
    this.drawerAdapterProvider = DrawerAdapter_Factory.create(MembersInjectors.noOp());

    this.getImageLoaderProvider =
        new com_zendavel_pa_core_di_AppComponent_getImageLoader(builder.appComponent);

    // The Party, User, Friend and Contact binders receive the ImageLoader through field injection.
    // The Title and Invite binders below use noOp because they have no injected fields.
    this.partyViewBinderMembersInjector = PartyViewBinder_MembersInjector.create(getImageLoaderProvider);

    // These binder factories are not wrapped in DoubleCheck, so each get returns a new binder
    // instead of a shared one.
    this.partyViewBinderProvider = PartyViewBinder_Factory.create(partyViewBinderMembersInjector);

    this.userViewBinderMembersInjector = UserViewBinder_MembersInjector.create(getImageLoaderProvider);

    this.userViewBinderProvider = UserViewBinder_Factory.create(userViewBinderMembersInjector);

    this.titleViewBinderProvider = TitleViewBinder_Factory.create(MembersInjectors.noOp());

    this.friendViewBinderMembersInjector = FriendViewBinder_MembersInjector.create(getImageLoaderProvider);

    this.friendViewBinderProvider = FriendViewBinder_Factory.create(friendViewBinderMembersInjector);

    this.contactViewBinderMembersInjector = ContactViewBinder_MembersInjector.create(getImageLoaderProvider);

    this.contactViewBinderProvider = ContactViewBinder_Factory.create(contactViewBinderMembersInjector);

    this.inviteViewBinderProvider = InviteViewBinder_Factory.create(MembersInjectors.noOp());

    this.getDataManagerProvider =
        new com_zendavel_pa_core_di_AppComponent_getDataManager(builder.appComponent);

    // The presenter receives the view as a constructor argument and the DataManager through field
    // injection after it is constructed.
    this.nearbyPartyPresenterMembersInjector = NearbyPartyPresenter_MembersInjector.create(getDataManagerProvider);

    this.provideViewProvider =
        DoubleCheck.provider(NearbyPartyModule_ProvideViewFactory.create(builder.nearbyPartyModule));

    this.nearbyPartyPresenterProvider =
        DoubleCheck.provider(
            NearbyPartyPresenter_Factory.create(
                nearbyPartyPresenterMembersInjector, provideViewProvider));

    // The twelve providers are positional and must follow the parameter order of
    // NearbyPartyActivity_MembersInjector.create. Swapping two of the same type would compile and
    // still inject the wrong objects.
    this.nearbyPartyActivityMembersInjector =
        NearbyPartyActivity_MembersInjector.create(
            getAgoraServiceProvider,
            contentAdapterProvider,
            getNavigatorProvider,
            drawerAdapterProvider,
            partyViewBinderProvider,
            userViewBinderProvider,
            titleViewBinderProvider,
            friendViewBinderProvider,
            contactViewBinderProvider,
            inviteViewBinderProvider,
            nearbyPartyPresenterProvider,
            getImageLoaderProvider);
  }

  @Override
  public void inject(NearbyPartyActivity baseNearbyPartyActivity) {
    nearbyPartyActivityMembersInjector.injectMembers(baseNearbyPartyActivity);
  }

  /**
   * Both setters must be called before build. A null argument fails right away in the setter
   * through checkNotNull, and a setter that was never called makes build throw
   * IllegalStateException naming the missing class.
   */
  public static final class Builder {
    private NearbyPartyModule nearbyPartyModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before the AppComponent, so if both are missing the error names
     * NearbyPartyModule.
     */
    public NearbyPartyComponent build() {
      if (nearbyPartyModule == null) {
        throw new IllegalStateException(NearbyPartyModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNearbyPartyComponent(this);
    }

    public Builder nearbyPartyModule(NearbyPartyModule nearbyPartyModule) {
      this.nearbyPartyModule = Preconditions.checkNotNull(nearbyPartyModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each adapter provider calls the AppComponent on every get, without caching, and turns a null
   * result into a NullPointerException with a fixed message. Because the call is deferred until
   * get, the AppComponent is only queried when an injection happens, not when the component is
   * built.
   */
  private static class com_zendavel_pa_core_di_AppComponent_getAgoraService implements Provider<AgoraService> {
    private final AppComponent appComponent;

    com_zendavel_pa_core_di_AppComponent_getAgoraService(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AgoraService get() {
      return Preconditions.checkNotNull(
          appComponent.getAgoraService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the Application that ContentAdapter_Factory passes to the ContentAdapter constructor.
   */
  private static class com_zendavel_pa_core_di_AppComponent_getApplication implements Provider<Application> {
    private final AppComponent appComponent;

    com_zendavel_pa_core_di_AppComponent_getApplication(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.getApplication(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the Navigator that goes directly into the activity.
   */
  private static class com_zendavel_pa_core_di_AppComponent_getNavigator implements Provider<Navigator> {
    private final AppComponent appComponent;

    com_zendavel_pa_core_di_AppComponent_getNavigator(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Navigator get() {
      return Preconditions.checkNotNull(
          appComponent.getNavigator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Shared by four binder members injectors and the activity injector. Each one calls it
   * separately, so the AppComponent is asked several times during a single inject call.
   */
  private static class com_zendavel_pa_core_di_AppComponent_getImageLoader implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    com_zendavel_pa_core_di_AppComponent_getImageLoader(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the presenter's members injector. Since the presenter is cached, its DataManager
   * is requested when the presenter is first created.
   */
  private static class com_zendavel_pa_core_di_AppComponent_getDataManager implements Provider<DataManager> {
    private final AppComponent appComponent;

    com_zendavel_pa_core_di_AppComponent_getDataManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DataManager get() {
      return Preconditions.checkNotNull(
          appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
