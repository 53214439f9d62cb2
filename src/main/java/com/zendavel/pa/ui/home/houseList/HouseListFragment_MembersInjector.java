/*
 * Supplies the dependencies of a HouseListFragment through Dagger's MembersInjector contract. Ten
 * providers are handed in once, through the constructor or the static create factory. Each later
 * call to injectMembers asks every provider for a value and writes it straight into the matching
 * field of the fragment. The static inject methods do the same for a single field. No object is
 * built until a provider is asked, so the injector can be created before anything it supplies
 * exists.
 */
package com.zendavel.pa.ui.home.houseList;

import com.zendavel.pa.core.fresco.ImageLoader;
import com.zendavel.pa.data.DataManager;
import com.zendavel.pa.navigation.Navigator;
import com.zendavel.pa.ui.home.houseList.viewBinder.ContactViewBinder;
import com.zendavel.pa.ui.home.houseList.viewBinder.FriendViewBinder;
import com.zendavel.pa.ui.home.houseList.viewBinder.InviteViewBinder;
import com.zendavel.pa.ui.home.houseList.viewBinder.PartyGroupListViewBinder;
import com.zendavel.pa.ui.home.houseList.viewBinder.PartyViewBinder;
import com.zendavel.pa.ui.home.houseList.viewBinder.TitleViewBinder;
import com.zendavel.pa.ui.home.houseList.viewBinder.UserViewBinder;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds providers and not values, so one injector can fill many fragment instances. Each call to
 * injectMembers asks every provider again.
 */
public final class HouseListFragment_MembersInjector implements MembersInjector<HouseListFragment> {
  /**
   * One final provider per injectable field of HouseListFragment; the fields are set once in the
   * constructor and never changed.
   */
  private final Provider<PartyViewBinder> mPartyViewBinderProvider;

  private final Provider<UserViewBinder> mUserViewBinderProvider;

  private final Provider<TitleViewBinder> mTitleViewBinderProvider;

  private final Provider<FriendViewBinder> mFriendViewBinderProvider;

  private final Provider<ContactViewBinder> mContactViewBinderProvider;

  private final Provider<InviteViewBinder> mInviteViewBinderProvider;

  private final Provider<PartyGroupListViewBinder> mPartyGroupListViewBinderProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<Navigator> mNavigatorProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  public HouseListFragment_MembersInjector(
      Provider<PartyViewBinder> mPartyViewBinderProvider,
      Provider<UserViewBinder> mUserViewBinderProvider,
      Provider<TitleViewBinder> mTitleViewBinderProvider,
      Provider<FriendViewBinder> mFriendViewBinderProvider,
      Provider<ContactViewBinder> mContactViewBinderProvider,
      Provider<InviteViewBinder> mInviteViewBinderProvider,
      Provider<PartyGroupListViewBinder> mPartyGroupListViewBinderProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<Navigator> mNavigatorProvider,
      Provider<ImageLoader> mImageLoaderProvider) {
    // Each assert fires only when assertions are enabled. Without them a null provider is stored
    // here and fails later with a NullPointerException when injectMembers calls get on it.
    assert mPartyViewBinderProvider != null;
    this.mPartyViewBinderProvider = mPartyViewBinderProvider;
    assert mUserViewBinderProvider != null;
    this.mUserViewBinderProvider = mUserViewBinderProvider;
    assert mTitleViewBinderProvider != null;
    this.mTitleViewBinderProvider = mTitleViewBinderProvider;
    assert mFriendViewBinderProvider != null;
    this.mFriendViewBinderProvider = mFriendViewBinderProvider;
    assert mContactViewBinderProvider != null;
    this.mContactViewBinderProvider = mContactViewBinderProvider;
    assert mInviteViewBinderProvider != null;
    this.mInviteViewBinderProvider = mInviteViewBinderProvider;
    assert mPartyGroupListViewBinderProvider != null;
    this.mPartyGroupListViewBinderProvider = mPartyGroupListViewBinderProvider;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
    assert mNavigatorProvider != null;
    this.mNavigatorProvider = mNavigatorProvider;
    assert mImageLoaderProvider != null;
    this.mImageLoaderProvider = mImageLoaderProvider;
  }

  /**
   * Forwards to the constructor with the arguments in the same order. Every provider has its own
   * generic type, so putting two arguments in the wrong order does not compile instead of silently
   * swapping fields.
   */
  public static MembersInjector<HouseListFragment> create(
      Provider<PartyViewBinder> mPartyViewBinderProvider,
      Provider<UserViewBinder> mUserViewBinderProvider,
      Provider<TitleViewBinder> mTitleViewBinderProvider,
      Provider<FriendViewBinder> mFriendViewBinderProvider,
      Provider<ContactViewBinder> mContactViewBinderProvider,
      Provider<InviteViewBinder> mInviteViewBinderProvider,
      Provider<PartyGroupListViewBinder> mPartyGroupListViewBinderProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<Navigator> mNavigatorProvider,
      Provider<ImageLoader> mImageLoaderProvider) {
    return new HouseListFragment_MembersInjector(
        mPartyViewBinderProvider,
        mUserViewBinderProvider,
        mTitleViewBinderProvider,
        mFriendViewBinderProvider,
        mContactViewBinderProvider,
        mInviteViewBinderProvider,
        mPartyGroupListViewBinderProvider,
        mDataManagerProvider,
        mNavigatorProvider,
        mImageLoaderProvider);
  }

  /**
   * Writes each field directly, so the fields of HouseListFragment must be reachable from this
   * package and must not be private.
   */
  @Override
  public void injectMembers(HouseListFragment instance) {
    // Rejects a null fragment before any provider is asked for a value, so a bad call creates no
    // dependency as a side effect.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in declaration order. If one provider's get throws, the fields above it
    // are already set and the ones below keep their old values.
    instance.mPartyViewBinder = mPartyViewBinderProvider.get();
    instance.mUserViewBinder = mUserViewBinderProvider.get();
    instance.mTitleViewBinder = mTitleViewBinderProvider.get();
    instance.mFriendViewBinder = mFriendViewBinderProvider.get();
    instance.mContactViewBinder = mContactViewBinderProvider.get();
    instance.mInviteViewBinder = mInviteViewBinderProvider.get();
    instance.mPartyGroupListViewBinder = mPartyGroupListViewBinderProvider.get();
    instance.mDataManager = mDataManagerProvider.get();
    instance.mNavigator = mNavigatorProvider.get();
    instance.mImageLoader = mImageLoaderProvider.get();
  }

  /**
   * Sets only the party binder field and leaves the others alone. Unlike injectMembers there is no
   * null check, so a null instance fails with a plain NullPointerException on the assignment.
   */
  public static void injectMPartyViewBinder(
      HouseListFragment instance, Provider<PartyViewBinder> mPartyViewBinderProvider) {
    instance.mPartyViewBinder = mPartyViewBinderProvider.get();
  }

  public static void injectMUserViewBinder(
      HouseListFragment instance, Provider<UserViewBinder> mUserViewBinderProvider) {
    instance.mUserViewBinder = mUserViewBinderProvider.get();
  }

  public static void injectMTitleViewBinder(
      HouseListFragment instance, Provider<TitleViewBinder> mTitleViewBinderProvider) {
    instance.mTitleViewBinder = mTitleViewBinderProvider.get();
  }

  public static void injectMFriendViewBinder(
      HouseListFragment instance, Provider<FriendViewBinder> mFriendViewBinderProvider) {
    instance.mFriendViewBinder = mFriendViewBinderProvider.get();
  }

  public static void injectMContactViewBinder(
      HouseListFragment instance, Provider<ContactViewBinder> mContactViewBinderProvider) {
    instance.mContactViewBinder = mContactViewBinderProvider.get();
  }

  public static void injectMInviteViewBinder(
      HouseListFragment instance, Provider<InviteViewBinder> mInviteViewBinderProvider) {
    instance.mInviteViewBinder = mInviteViewBinderProvider.get();
  }

  /**
   * Same single-field pattern as the helpers above; each of these helpers asks its provider
   * exactly once per call.
   */
  public static void injectMPartyGroupListViewBinder(
      HouseListFragment instance,
      Provider<PartyGroupListViewBinder> mPartyGroupListViewBinderProvider) {
    instance.mPartyGroupListViewBinder = mPartyGroupListViewBinderProvider.get();
  }

  public static void injectMDataManager(
      HouseListFragment instance, Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMNavigator(
      HouseListFragment instance, Provider<Navigator> mNavigatorProvider) {
    instance.mNavigator = mNavigatorProvider.get();
  }

  public static void injectMImageLoader(
      HouseListFragment instance, Provider<ImageLoader> mImageLoaderProvider) {
    instance.mImageLoader = mImageLoaderProvider.get();
  }
}
