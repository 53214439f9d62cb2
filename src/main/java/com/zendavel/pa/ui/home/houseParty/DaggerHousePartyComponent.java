/*
 * Wires the house-party screen's dependencies. A Builder collects a HousePartyModule and an
 * AppComponent, build() checks both, and initialize() turns them into a graph of Provider and
 * MembersInjector objects. App-wide services (AgoraService, Application, Navigator, ImageLoader,
 * DataManager) are read from the AppComponent on each get() through small adapter classes.
 * Adapters and view binders come from their factories, four of the binders first receiving an
 * ImageLoader through member injection. inject() then fills an activity's fields from this graph,
 * and the view and the presenter are wrapped in DoubleCheck so that one component instance hands
 * out a single one of each.
 */
package com.zendavel.pa.ui.home.houseParty;

import android.app.Application;

import com.zendavel.pa.core.di.AppComponent;
import com.zendavel.pa.core.fresco.ImageLoader;
import com.zendavel.pa.data.DataManager;
import com.zendavel.pa.navigation.Navigator;
import com.zendavel.pa.ui.home.agora.AgoraService;
import com.zendavel.pa.ui.home.houseParty.adapter.ContentAdapter;
import com.zendavel.pa.ui.home.houseParty.adapter.ContentAdapter_Factory;
import com.zendavel.pa.ui.home.houseParty.adapter.DrawerAdapter;
import com.zendavel.pa.ui.home.houseParty.adapter.DrawerAdapter_Factory;
import com.zendavel.pa.ui.home.houseParty.viewBinder.ContactViewBinder;
import com.zendavel.pa.ui.home.houseParty.viewBinder.ContactViewBinder_Factory;
import com.zendavel.pa.ui.home.houseParty.viewBinder.ContactViewBinder_MembersInjector;
import com.zendavel.pa.ui.home.houseParty.viewBinder.FriendViewBinder;
import com.zendavel.pa.ui.home.houseParty.viewBinder.FriendViewBinder_Factory;
import com.zendavel.pa.ui.home.houseParty.viewBinder.FriendViewBinder_MembersInjector;
import com.zendavel.pa.ui.home.houseParty.viewBinder.InviteViewBinder;
import com.zendavel.pa.ui.home.houseParty.viewBinder.InviteViewBinder_Factory;
import com.zendavel.pa.ui.home.houseParty.viewBinder.PartyViewBinder;
import com.zendavel.pa.ui.home.houseParty.viewBinder.PartyViewBinder_Factory;
import com.zendavel.pa.ui.home.houseParty.viewBinder.PartyViewBinder_MembersInjector;
import com.zendavel.pa.ui.home.houseParty.viewBinder.TitleViewBinder;
import com.zendavel.pa.ui.home.houseParty.viewBinder.TitleViewBinder_Factory;
import com.zendavel.pa.ui.home.houseParty.viewBinder.UserViewBinder;
import com.zendavel.pa.ui.home.houseParty.viewBinder.UserViewBinder_Factory;
import com.zendavel.pa.ui.home.houseParty.viewBinder.UserViewBinder_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each field is one node of the dependency graph, assigned once in initialize() and not reassigned
 * afterwards. Only the view and presenter providers are cached here; the other providers and
 * injectors keep no result of their own in this class.
 */
public final class DaggerHousePartyComponent implements HousePartyComponent {
  private MembersInjector<ContactViewBinder> contactViewBinderMembersInjector;

  private Provider<ContactViewBinder> contactViewBinderProvider;

  private Provider<ContentAdapter> contentAdapterProvider;

  private Provider<DrawerAdapter> drawerAdapterProvider;

  private MembersInjector<FriendViewBinder> friendViewBinderMembersInjector;

  private Provider<FriendViewBinder> friendViewBinderProvider;

  private Provider<AgoraService> getAgoraServiceProvider;

  private Provider<Application> getApplicationProvider;

  private Provider<DataManager> getDataManagerProvider;

  private Provider<ImageLoader> getImageLoaderProvider;

  private Provider<Navigator> getNavigatorProvider;

  private MembersInjector<HousePartyActivity> housePartyActivityMembersInjector;

  private MembersInjector<HousePartyPresenter> housePartyPresenterMembersInjector;

  private Provider<HousePartyPresenter> housePartyPresenterProvider;

  private Provider<InviteViewBinder> inviteViewBinderProvider;

  private MembersInjector<PartyViewBinder> partyViewBinderMembersInjector;

  private Provider<PartyViewBinder> partyViewBinderProvider;

  /**
   * Supplies the View from the HousePartyModule given to the Builder; the presenter factory reads
   * it through this provider.
   */
  private Provider<HousePartyContract.View> provideViewProvider;

  private Provider<TitleViewBinder> titleViewBinderProvider;

  private MembersInjector<UserViewBinder> userViewBinderMembersInjector;

  private Provider<UserViewBinder> userViewBinderProvider;

  private DaggerHousePartyComponent(Builder builder) {
    // The constructor is private and only build() calls it, passing itself, so the builder is
    // non-null here. The assert only runs when assertions are enabled.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // These AppComponent-backed providers only keep the reference; nothing is requested from the
    // AppComponent until get() is called, for example while inject() runs.
    this.getAgoraServiceProvider = new AgoraServiceProvider(builder.appComponent);

    this.getApplicationProvider = new ApplicationProvider(builder.appComponent);

    // ContentAdapter needs no member injection (noOp) but takes the Application provider, which is
    // why that provider is assigned first.
    this.contentAdapterProvider =
        ContentAdapter_Factory.create(
            MembersInjectors.<ContentAdapter>noOp(), getApplicationProvider);

    this.getNavigatorProvider = new NavigatorProvider(builder.appComponent);

    this.drawerAdapterProvider =
        DrawerAdapter_Factory.create(MembersInjectors.<DrawerAdapter>noOp());

    this.getImageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    // Must come after getImageLoaderProvider is assigned. The injector captures the provider
    // field's value at this point, so moving this line above would hand it null.
    this.partyViewBinderMembersInjector = PartyViewBinder_MembersInjector.create(getImageLoaderProvider);

    this.partyViewBinderProvider = PartyViewBinder_Factory.create(partyViewBinderMembersInjector);

    this.userViewBinderMembersInjector = UserViewBinder_MembersInjector.create(getImageLoaderProvider);

    this.userViewBinderProvider = UserViewBinder_Factory.create(userViewBinderMembersInjector);

    this.titleViewBinderProvider =
        TitleViewBinder_Factory.create(MembersInjectors.<TitleViewBinder>noOp());

    this.friendViewBinderMembersInjector = FriendViewBinder_MembersInjector.create(getImageLoaderProvider);

    this.friendViewBinderProvider = FriendViewBinder_Factory.create(friendViewBinderMembersInjector);

    this.contactViewBinderMembersInjector = ContactViewBinder_MembersInjector.create(getImageLoaderProvider);

    this.contactViewBinderProvider = ContactViewBinder_Factory.create(contactViewBinderMembersInjector);

    this.inviteViewBinderProvider =
        InviteViewBinder_Factory.create(MembersInjectors.<InviteViewBinder>noOp());

    this.getDataManagerProvider = new DataManagerProvider(builder.appComponent);

    // The presenter's member injector needs the DataManager provider assigned just above.
    this.housePartyPresenterMembersInjector =
        HousePartyPresenter_MembersInjector.create(getDataManagerProvider);

    // DoubleCheck caches the first result, so every later get() on this component returns the same
    // view instance.
    this.provideViewProvider =
        DoubleCheck.provider(HousePartyModule_ProvideViewFactory.create(builder.housePartyModule));

    // Depends on the injector and view provider assigned above, so those two assignments must stay
    // before it. DoubleCheck makes the presenter a single instance per component, so repeated
    // requests share one presenter bound to one view.
    this.housePartyPresenterProvider =
        DoubleCheck.provider(
            HousePartyPresenter_Factory.create(
                housePartyPresenterMembersInjector, provideViewProvider));

    // Assigned last because it consumes every provider above. The arguments are matched by
    // position, so their order must match the injector's create signature and not just their
    // types.
    this.housePartyActivityMembersInjector =
        HousePartyActivity_MembersInjector.create(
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
            housePartyPresenterProvider,
            getImageLoaderProvider);
  }

  @Override
  public void inject(HousePartyActivity activity) {
    // Fills the activity's injected members from the providers. Injecting two activities with one
    // component gives both the same presenter and view because of DoubleCheck.
    housePartyActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Delegates to the AppComponent on every get() without caching. A null result makes checkNotNull
   * throw a NullPointerException with the message given, instead of passing null into the
   * activity.
   */
  private static class AgoraServiceProvider implements Provider<AgoraService> {
    private final AppComponent appComponent;

    AgoraServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AgoraService get() {
      return Preconditions.checkNotNull(
          appComponent.getAgoraService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same delegation pattern; its result goes only to the ContentAdapter factory.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.getApplication(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same delegation pattern; used only by the activity injector.
   */
  private static class NavigatorProvider implements Provider<Navigator> {
    private final AppComponent appComponent;

    NavigatorProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Navigator get() {
      return Preconditions.checkNotNull(
          appComponent.getNavigator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Shared by the four view-binder member injectors and the activity injector, each of which asks
   * the AppComponent again through get().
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

  /**
   * Same delegation pattern; consumed only by the presenter's member injector.
   */
  private static class DataManagerProvider implements Provider<DataManager> {
    private final AppComponent appComponent;

    DataManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DataManager get() {
      return Preconditions.checkNotNull(
          appComponent.getDataManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Each setter rejects null at once, and build() rejects any module never set, so a built
   * component always has both. For example, builder().appComponent(c).build() throws
   * IllegalStateException naming HousePartyModule.
   */
  public static final class Builder {
    private HousePartyModule housePartyModule;

    private AppComponent appComponent;

    /**
     * Private so that builder() is the only way to obtain one.
     */
    private Builder() {
    }

    public HousePartyComponent build() {
      // The module is checked before the AppComponent, so when neither was set the error names
      // HousePartyModule.
      if (housePartyModule == null) {
        throw new IllegalStateException(HousePartyModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHousePartyComponent(this);
    }

    public Builder housePartyModule(HousePartyModule housePartyModule) {
      // Calling the setter again replaces the earlier module; the last one set before build() is
      // used.
      this.housePartyModule = Preconditions.checkNotNull(housePartyModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
