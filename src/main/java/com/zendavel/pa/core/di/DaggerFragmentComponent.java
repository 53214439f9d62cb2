/*
 * Builds the object graph that fills the injectable members of the app's fragments, drawing its
 * four root dependencies (DataManager, Navigator, ImageLoader, Application) from an AppComponent.
 * A caller gets a Builder, supplies the AppComponent and calls build. The constructor then runs
 * initialize once, which stores every Provider and MembersInjector in a field. Each inject
 * overload hands its fragment to the matching MembersInjector, which pulls values from those
 * stored providers. Providers are shared between injectors within one component, but no field
 * wraps them in a caching provider, so each request for a root dependency goes back to the
 * AppComponent.
 */
package com.zendavel.pa.core.di;

import android.app.Application;

import com.zendavel.pa.core.base.LoadMoreMultiTypeAdapter;
import com.zendavel.pa.core.base.LoadMoreMultiTypeAdapter_Factory;
import com.zendavel.pa.core.fresco.ImageLoader;
import com.zendavel.pa.data.DataManager;
import com.zendavel.pa.navigation.Navigator;
import com.zendavel.pa.ui.home.houseList.HouseListFragment;
import com.zendavel.pa.ui.home.houseList.HouseListFragment_MembersInjector;
import com.zendavel.pa.ui.home.houseList.viewBinder.ContactViewBinder;
import com.zendavel.pa.ui.home.houseList.viewBinder.ContactViewBinder_Factory;
import com.zendavel.pa.ui.home.houseList.viewBinder.ContactViewBinder_MembersInjector;
import com.zendavel.pa.ui.home.houseList.viewBinder.FriendViewBinder;
import com.zendavel.pa.ui.home.houseList.viewBinder.FriendViewBinder_Factory;
import com.zendavel.pa.ui.home.houseList.viewBinder.FriendViewBinder_MembersInjector;
import com.zendavel.pa.ui.home.houseList.viewBinder.InviteViewBinder;
import com.zendavel.pa.ui.home.houseList.viewBinder.InviteViewBinder_Factory;
import com.zendavel.pa.ui.home.houseList.viewBinder.PartyGroupListViewBinder;
import com.zendavel.pa.ui.home.houseList.viewBinder.PartyGroupListViewBinder_Factory;
import com.zendavel.pa.ui.home.houseList.viewBinder.PartyViewBinder;
import com.zendavel.pa.ui.home.houseList.viewBinder.PartyViewBinder_Factory;
import com.zendavel.pa.ui.home.houseList.viewBinder.PartyViewBinder_MembersInjector;
import com.zendavel.pa.ui.home.houseList.viewBinder.TitleViewBinder;
import com.zendavel.pa.ui.home.houseList.viewBinder.TitleViewBinder_Factory;
import com.zendavel.pa.ui.home.houseList.viewBinder.UserViewBinder;
import com.zendavel.pa.ui.home.houseList.viewBinder.UserViewBinder_Factory;
import com.zendavel.pa.ui.home.houseList.viewBinder.UserViewBinder_MembersInjector;
import com.zendavel.pa.ui.home.houseParty.bottomSheet.PartyGiftFragment;
import com.zendavel.pa.ui.home.houseParty.bottomSheet.PartyGiftFragment_MembersInjector;
import com.zendavel.pa.ui.login.MobileCodeFragment;
import com.zendavel.pa.ui.login.MobileCodeFragment_MembersInjector;
import com.zendavel.pa.ui.login.MobileFragment;
import com.zendavel.pa.ui.login.MobileFragment_MembersInjector;
import com.zendavel.pa.ui.login.NickNameFragment;
import com.zendavel.pa.ui.login.NickNameFragment_MembersInjector;
import com.zendavel.pa.ui.setting.SettingFragment;
import com.zendavel.pa.ui.setting.SettingFragment_MembersInjector;
import com.zendavel.pa.ui.setting.commonuse.ThirdBindFragment;
import com.zendavel.pa.ui.setting.commonuse.ThirdBindFragment_MembersInjector;
import com.zendavel.pa.ui.user.Friends.FriendsFragment;
import com.zendavel.pa.ui.user.Friends.FriendsFragment_MembersInjector;
import com.zendavel.pa.ui.user.addFriend.contact.ContactFragment;
import com.zendavel.pa.ui.user.addFriend.contact.ContactFragment_MembersInjector;
import com.zendavel.pa.ui.user.addFriend.contact.viewBinder.UserToViewBinder;
import com.zendavel.pa.ui.user.addFriend.contact.viewBinder.UserToViewBinder_Factory;
import com.zendavel.pa.ui.user.addFriend.contact.viewBinder.UserToViewBinder_MembersInjector;
import com.zendavel.pa.ui.user.addFriend.search.SearchFragment;
import com.zendavel.pa.ui.user.addFriend.search.SearchFragment_MembersInjector;
import com.zendavel.pa.ui.user.addFriend.search.SearchViewBinder;
import com.zendavel.pa.ui.user.addFriend.search.SearchViewBinder_Factory;
import com.zendavel.pa.ui.user.addFriend.search.SearchViewBinder_MembersInjector;
import com.zendavel.pa.ui.user.editProfile.EditProfileFragment;
import com.zendavel.pa.ui.user.editProfile.EditProfileFragment_MembersInjector;
import com.zendavel.pa.ui.user.editProfile.EditProfileIntroFragment;
import com.zendavel.pa.ui.user.editProfile.EditProfileIntroFragment_MembersInjector;
import com.zendavel.pa.ui.user.editProfile.EditProfileNickNameFragment;
import com.zendavel.pa.ui.user.editProfile.EditProfileNickNameFragment_MembersInjector;
import com.zendavel.pa.ui.user.editProfile.EditProfilePaIdFragment;
import com.zendavel.pa.ui.user.editProfile.EditProfilePaIdFragment_MembersInjector;
import com.zendavel.pa.ui.wallet.WalletFragment;
import com.zendavel.pa.ui.wallet.WalletFragment_MembersInjector;
import com.zendavel.pa.ui.wallet.WalletMoneyOutFragment;
import com.zendavel.pa.ui.wallet.WalletMoneyOutFragment_MembersInjector;
import com.zendavel.pa.ui.wallet.record.WalletRecordFragment;
import com.zendavel.pa.ui.wallet.record.WalletRecordFragment_MembersInjector;
import com.zendavel.pa.ui.wallet.record.WalletRecordViewBinder;
import com.zendavel.pa.ui.wallet.record.WalletRecordViewBinder_Factory;
import com.zendavel.pa.ui.wallet.record.WalletRecordViewBinder_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements every inject overload of FragmentComponent. The fields are assigned only in
 * initialize and never reassigned, so an instance is fully wired as soon as build returns.
 */
public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Adapter over AppComponent.getDataManager. Nearly every fragment injector below takes it, so it
   * has to be assigned before any of them.
   */
  private Provider<DataManager> getDataManagerProvider;

  private MembersInjector<MobileFragment> mobileFragmentMembersInjector;

  /**
   * Adapter over AppComponent.getNavigator, used by the login, house list, gift and setting
   * injectors.
   */
  private Provider<Navigator> getNavigatorProvider;

  private MembersInjector<MobileCodeFragment> mobileCodeFragmentMembersInjector;

  private MembersInjector<NickNameFragment> nickNameFragmentMembersInjector;

  /**
   * Adapter over AppComponent.getImageLoader. Every view binder that has members, and a few
   * fragments, take it.
   */
  private Provider<ImageLoader> getImageLoaderProvider;

  /**
   * Fills a PartyViewBinder's own fields, here from the ImageLoader. The provider on the next
   * field is built from it, so binders it yields arrive with that image loader already set.
   */
  private MembersInjector<PartyViewBinder> partyViewBinderMembersInjector;

  private Provider<PartyViewBinder> partyViewBinderProvider;

  private MembersInjector<UserViewBinder> userViewBinderMembersInjector;

  private Provider<UserViewBinder> userViewBinderProvider;

  /**
   * Built with a no-op injector because this binder has nothing to fill; its provider only
   * constructs it.
   */
  private Provider<TitleViewBinder> titleViewBinderProvider;

  private MembersInjector<FriendViewBinder> friendViewBinderMembersInjector;

  private Provider<FriendViewBinder> friendViewBinderProvider;

  private MembersInjector<ContactViewBinder> contactViewBinderMembersInjector;

  private Provider<ContactViewBinder> contactViewBinderProvider;

  /**
   * Like the title binder, this one is built with a no-op injector.
   */
  private Provider<InviteViewBinder> inviteViewBinderProvider;

  private Provider<PartyGroupListViewBinder> partyGroupListViewBinderProvider;

  private MembersInjector<HouseListFragment> houseListFragmentMembersInjector;

  private MembersInjector<WalletFragment> walletFragmentMembersInjector;

  /**
   * Adapter over AppComponent.getApplication. Only the WalletMoneyOutFragment injector uses it.
   */
  private Provider<Application> getApplicationProvider;

  private MembersInjector<WalletMoneyOutFragment> walletMoneyOutFragmentMembersInjector;

  private MembersInjector<PartyGiftFragment> partyGiftFragmentMembersInjector;

  private MembersInjector<SearchViewBinder> searchViewBinderMembersInjector;

  private Provider<SearchViewBinder> searchViewBinderProvider;

  /**
   * A single provider that both the SearchFragment and WalletRecordFragment injectors reuse.
   */
  private Provider<LoadMoreMultiTypeAdapter> loadMoreMultiTypeAdapterProvider;

  private MembersInjector<SearchFragment> searchFragmentMembersInjector;

  /**
   * Fully qualified because the houseList ContactViewBinder with the same simple name is imported.
   * The addFriend prefix keeps this field apart from contactViewBinderProvider.
   */
  private Provider<com.zendavel.pa.ui.user.addFriend.contact.viewBinder.ContactViewBinder>
      addFriendContactViewBinderProvider;

  private MembersInjector<UserToViewBinder> userToViewBinderMembersInjector;

  private Provider<UserToViewBinder> userToViewBinderProvider;

  /**
   * Same reasoning as the field above: this TitleViewBinder comes from the addFriend contact
   * package, not the imported houseList one.
   */
  private Provider<com.zendavel.pa.ui.user.addFriend.contact.viewBinder.TitleViewBinder>
      addFriendTitleViewBinderProvider;

  private MembersInjector<ContactFragment> contactFragmentMembersInjector;

  /**
   * TitleViewBinder from the Friends package, kept apart from the other two title binders by its
   * friends prefix.
   */
  private Provider<com.zendavel.pa.ui.user.Friends.viewBinder.TitleViewBinder>
      friendsTitleViewBinderProvider;

  /**
   * Fills the Friends-package UserViewBinder, not the imported houseList UserViewBinder that
   * userViewBinderMembersInjector serves.
   */
  private MembersInjector<
          com.zendavel.pa.ui.user.Friends.viewBinder.UserViewBinder>
      friendsUserViewBinderMembersInjector;

  private Provider<com.zendavel.pa.ui.user.Friends.viewBinder.UserViewBinder>
      friendsUserViewBinderProvider;

  private MembersInjector<FriendsFragment> friendsFragmentMembersInjector;

  private MembersInjector<SettingFragment> settingFragmentMembersInjector;

  private MembersInjector<EditProfileFragment> editProfileFragmentMembersInjector;

  private MembersInjector<WalletRecordViewBinder> walletRecordViewBinderMembersInjector;

  private Provider<WalletRecordViewBinder> walletRecordViewBinderProvider;

  private MembersInjector<WalletRecordFragment> walletRecordFragmentMembersInjector;

  private MembersInjector<ThirdBindFragment> thirdBindFragmentMembersInjector;

  private MembersInjector<EditProfileNickNameFragment> editProfileNickNameFragmentMembersInjector;

  private MembersInjector<EditProfilePaIdFragment> editProfilePaIdFragmentMembersInjector;

  private MembersInjector<EditProfileIntroFragment> editProfileIntroFragmentMembersInjector;

  /**
   * Reachable only through Builder.build, which has already rejected a missing AppComponent. The
   * assert is checked only when assertions are enabled, so build is the real guard.
   */
  private DaggerFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Each call returns a fresh Builder, and since its constructor is private this is the only way
   * to start a component.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once from the constructor. Statement order matters: each create call receives the current
   * value of the fields passed to it. So every provider must be assigned before any injector or
   * factory that uses it. For example, moving the getApplicationProvider assignment below
   * walletMoneyOutFragmentMembersInjector would hand that injector null.
   */
  private void initialize(final Builder builder) {

    // build guarantees builder.appComponent is non-null by the time this runs.
    this.getDataManagerProvider = new DataManagerProvider(builder.appComponent);

    this.mobileFragmentMembersInjector =
        MobileFragment_MembersInjector.create(getDataManagerProvider);

    this.getNavigatorProvider = new NavigatorProvider(builder.appComponent);

    // Arguments follow each create method's parameter order. The NickNameFragment call below takes
    // the same two providers in the reverse order.
    this.mobileCodeFragmentMembersInjector =
        MobileCodeFragment_MembersInjector.create(getDataManagerProvider, getNavigatorProvider);

    this.nickNameFragmentMembersInjector =
        NickNameFragment_MembersInjector.create(getNavigatorProvider, getDataManagerProvider);

    this.getImageLoaderProvider = new ImageLoaderProvider(builder.appComponent);

    this.partyViewBinderMembersInjector =
        PartyViewBinder_MembersInjector.create(getImageLoaderProvider);

    // The factory runs partyViewBinderMembersInjector on each binder it creates, which is why the
    // injector is assigned first.
    this.partyViewBinderProvider =
        PartyViewBinder_Factory.create(partyViewBinderMembersInjector);

    this.userViewBinderMembersInjector =
        UserViewBinder_MembersInjector.create(getImageLoaderProvider);

    this.userViewBinderProvider =
        UserViewBinder_Factory.create(userViewBinderMembersInjector);

    // No-op injector: TitleViewBinder has no members to fill, so the factory needs nothing beyond
    // construction.
    this.titleViewBinderProvider =
        TitleViewBinder_Factory.create(MembersInjectors.<TitleViewBinder>noOp());

    this.friendViewBinderMembersInjector =
        FriendViewBinder_MembersInjector.create(getImageLoaderProvider);

    this.friendViewBinderProvider =
        FriendViewBinder_Factory.create(friendViewBinderMembersInjector);

    this.contactViewBinderMembersInjector =
        ContactViewBinder_MembersInjector.create(getImageLoaderProvider);

    this.contactViewBinderProvider =
        ContactViewBinder_Factory.create(contactViewBinderMembersInjector);

    this.inviteViewBinderProvider =
        InviteViewBinder_Factory.create(MembersInjectors.<InviteViewBinder>noOp());

    this.partyGroupListViewBinderProvider =
        PartyGroupListViewBinder_Factory.create(
            MembersInjectors.<PartyGroupListViewBinder>noOp());

    // This injector takes seven binder providers plus the DataManager, Navigator and ImageLoader
    // providers. All ten are assigned above, so this statement must stay after them.
    this.houseListFragmentMembersInjector =
        HouseListFragment_MembersInjector.create(
            partyViewBinderProvider,
            userViewBinderProvider,
            titleViewBinderProvider,
            friendViewBinderProvider,
            contactViewBinderProvider,
            inviteViewBinderProvider,
            partyGroupListViewBinderProvider,
            getDataManagerProvider,
            getNavigatorProvider,
            getImageLoaderProvider);

    this.walletFragmentMembersInjector =
        WalletFragment_MembersInjector.create(getDataManagerProvider);

    // Created just before its only user, the WalletMoneyOutFragment injector on the next
    // statement.
    this.getApplicationProvider = new ApplicationProvider(builder.appComponent);

    this.walletMoneyOutFragmentMembersInjector =
        WalletMoneyOutFragment_MembersInjector.create(
            getDataManagerProvider, getApplicationProvider);

    this.partyGiftFragmentMembersInjector =
        PartyGiftFragment_MembersInjector.create(getDataManagerProvider, getNavigatorProvider);

    this.searchViewBinderMembersInjector =
        SearchViewBinder_MembersInjector.create(getImageLoaderProvider);

    this.searchViewBinderProvider =
        SearchViewBinder_Factory.create(searchViewBinderMembersInjector);

    // Built with a no-op injector, then passed both to the SearchFragment injector here and to the
    // WalletRecordFragment injector further down.
    this.loadMoreMultiTypeAdapterProvider =
        LoadMoreMultiTypeAdapter_Factory.create(MembersInjectors.<LoadMoreMultiTypeAdapter>noOp());

    this.searchFragmentMembersInjector =
        SearchFragment_MembersInjector.create(
            getDataManagerProvider, searchViewBinderProvider, loadMoreMultiTypeAdapterProvider);

    // Distinct from contactViewBinderProvider: this one builds the addFriend ContactViewBinder
    // with a no-op injector, while the houseList one fills an ImageLoader.
    this.addFriendContactViewBinderProvider =
        com.zendavel.pa.ui.user.addFriend.contact.viewBinder.ContactViewBinder_Factory.create(
            MembersInjectors.<com.zendavel.pa.ui.user.addFriend.contact.viewBinder
                    .ContactViewBinder>
                noOp());

    this.userToViewBinderMembersInjector =
        UserToViewBinder_MembersInjector.create(getImageLoaderProvider);

    // UserToViewBinder gets the ImageLoader through its injector, the same pattern as the house
    // list binders.
    this.userToViewBinderProvider =
        UserToViewBinder_Factory.create(userToViewBinderMembersInjector);

    this.addFriendTitleViewBinderProvider =
        com.zendavel.pa.ui.user.addFriend.contact.viewBinder.TitleViewBinder_Factory.create(
            MembersInjectors.<com.zendavel.pa.ui.user.addFriend.contact.viewBinder.TitleViewBinder>
                noOp());

    // ContactFragment combines the three addFriend binder providers with the DataManager provider.
    this.contactFragmentMembersInjector =
        ContactFragment_MembersInjector.create(
            addFriendContactViewBinderProvider,
            userToViewBinderProvider,
            addFriendTitleViewBinderProvider,
            getDataManagerProvider);

    this.friendsTitleViewBinderProvider =
        com.zendavel.pa.ui.user.Friends.viewBinder.TitleViewBinder_Factory.create(
            MembersInjectors.<com.zendavel.pa.ui.user.Friends.viewBinder.TitleViewBinder>noOp());

    // The Friends-package UserViewBinder also receives the ImageLoader, unlike its sibling title
    // binder, which uses a no-op injector.
    this.friendsUserViewBinderMembersInjector =
        com.zendavel.pa.ui.user.Friends.viewBinder.UserViewBinder_MembersInjector.create(
            getImageLoaderProvider);

    this.friendsUserViewBinderProvider =
        com.zendavel.pa.ui.user.Friends.viewBinder.UserViewBinder_Factory.create(
            friendsUserViewBinderMembersInjector);

    // FriendsFragment takes the DataManager first, then the two Friends-package binder providers,
    // matching this create method's parameter order.
    this.friendsFragmentMembersInjector =
        FriendsFragment_MembersInjector.create(
            getDataManagerProvider,
            friendsTitleViewBinderProvider,
            friendsUserViewBinderProvider);

    this.settingFragmentMembersInjector =
        SettingFragment_MembersInjector.create(getDataManagerProvider, getNavigatorProvider);

    this.editProfileFragmentMembersInjector =
        EditProfileFragment_MembersInjector.create(getDataManagerProvider, getImageLoaderProvider);

    this.walletRecordViewBinderMembersInjector =
        WalletRecordViewBinder_MembersInjector.create(getImageLoaderProvider);

    this.walletRecordViewBinderProvider =
        WalletRecordViewBinder_Factory.create(walletRecordViewBinderMembersInjector);

    // Reuses loadMoreMultiTypeAdapterProvider from the search screen rather than building a second
    // adapter provider.
    this.walletRecordFragmentMembersInjector =
        WalletRecordFragment_MembersInjector.create(
            walletRecordViewBinderProvider,
            loadMoreMultiTypeAdapterProvider,
            getDataManagerProvider);

    this.thirdBindFragmentMembersInjector =
        ThirdBindFragment_MembersInjector.create(getDataManagerProvider);

    this.editProfileNickNameFragmentMembersInjector =
        EditProfileNickNameFragment_MembersInjector.create(getDataManagerProvider);

    this.editProfilePaIdFragmentMembersInjector =
        EditProfilePaIdFragment_MembersInjector.create(getDataManagerProvider);

    this.editProfileIntroFragmentMembersInjector =
        EditProfileIntroFragment_MembersInjector.create(getDataManagerProvider);
  }

  /**
   * Each inject overload only forwards to the injector wired for that exact class. Java picks the
   * overload from the argument's static type, so a subclass passed as its parent type gets only
   * the parent's members.
   */
  @Override
  public void inject(MobileFragment fragment) {
    mobileFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MobileCodeFragment fragment) {
    mobileCodeFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(NickNameFragment fragment) {
    nickNameFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * The fragment with the most dependencies here: ten providers' worth of members are set in this
   * one call.
   */
  @Override
  public void inject(HouseListFragment fragment) {
    houseListFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(WalletFragment fragment) {
    walletFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * The only target that receives the Application.
   */
  @Override
  public void inject(WalletMoneyOutFragment fragment) {
    walletMoneyOutFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(PartyGiftFragment fragment) {
    partyGiftFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Fills the DataManager, the search binder provider and the shared adapter provider.
   */
  @Override
  public void inject(SearchFragment fragment) {
    searchFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ContactFragment fragment) {
    contactFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(FriendsFragment fragment) {
    friendsFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SettingFragment fragment) {
    settingFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(EditProfileFragment fragment) {
    editProfileFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Shares the adapter provider with the search screen.
   */
  @Override
  public void inject(WalletRecordFragment fragment) {
    walletRecordFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ThirdBindFragment fragment) {
    thirdBindFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(EditProfileNickNameFragment fragment) {
    editProfileNickNameFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(EditProfilePaIdFragment fragment) {
    editProfilePaIdFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(EditProfileIntroFragment fragment) {
    editProfileIntroFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Collects the single AppComponent dependency. build can be called again, and each call creates
   * a separate component wired to the same AppComponent.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails at build time instead of at the first provider call, so a missing AppComponent
     * surfaces as soon as the component is created.
     */
    public FragmentComponent build() {
      if (appComponent == null) {
        // The message names the missing dependency by its canonical class name, for example
        // com.zendavel.pa.core.di.AppComponent must be set.
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    /**
     * Preconditions.checkNotNull rejects null at once. A second call replaces the earlier value.
     * Returns this so calls can be chained.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Bridges AppComponent.getDataManager into a Provider. It keeps no copy of the result, so every
   * get asks the AppComponent again, and any instance reuse happens there.
   */
  private static class DataManagerProvider implements Provider<DataManager> {
    private final AppComponent appComponent;

    DataManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DataManager get() {
      // A null from getDataManager throws here with this message instead of reaching a fragment
      // field.
      return Preconditions.checkNotNull(
          appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same bridging pattern for the Navigator: one AppComponent call per get, and a null result
   * throws.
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
   * Same bridging pattern for the ImageLoader, which most view binder injectors depend on.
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
   * Same bridging pattern for the Application, read only by the WalletMoneyOutFragment injector.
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
}
