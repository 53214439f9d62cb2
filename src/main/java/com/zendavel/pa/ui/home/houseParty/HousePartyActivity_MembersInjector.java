/*
 * Fills the dependency fields of a HousePartyActivity for Dagger's field injection, drawing each
 * value from one of twelve providers. The constructor, usually reached through create, stores one
 * Provider per field. injectMembers then calls get() on every provider in a fixed order and writes
 * each result straight into the matching activity field, so those fields must be visible to this
 * package and not final. The static injectX methods do the same for a single field with a provider
 * the caller supplies. Nothing is cached here, so whether two injections receive the same object
 * depends only on each provider's own scoping.
 */
package com.zendavel.pa.ui.home.houseParty;

import com.zendavel.pa.core.fresco.ImageLoader;
import com.zendavel.pa.navigation.Navigator;
import com.zendavel.pa.ui.home.agora.AgoraService;
import com.zendavel.pa.ui.home.houseParty.adapter.ContentAdapter;
import com.zendavel.pa.ui.home.houseParty.adapter.DrawerAdapter;
import com.zendavel.pa.ui.home.houseParty.viewBinder.ContactViewBinder;
import com.zendavel.pa.ui.home.houseParty.viewBinder.FriendViewBinder;
import com.zendavel.pa.ui.home.houseParty.viewBinder.InviteViewBinder;
import com.zendavel.pa.ui.home.houseParty.viewBinder.PartyViewBinder;
import com.zendavel.pa.ui.home.houseParty.viewBinder.TitleViewBinder;
import com.zendavel.pa.ui.home.houseParty.viewBinder.UserViewBinder;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * One instance can inject any number of activities; it holds only the providers, never an
 * activity.
 */
public final class HousePartyActivity_MembersInjector implements MembersInjector<HousePartyActivity> {
  /**
   * Each provider field feeds exactly one activity field of the same type; none is read anywhere
   * except the matching assignment in injectMembers.
   */
  private final Provider<AgoraService> mAgoraServiceProvider;

  private final Provider<ContentAdapter> mContentAdapterProvider;

  private final Provider<Navigator> mNavigatorProvider;

  private final Provider<DrawerAdapter> mDrawerAdapterProvider;

  private final Provider<PartyViewBinder> mPartyViewBinderProvider;

  private final Provider<UserViewBinder> mUserViewBinderProvider;

  private final Provider<TitleViewBinder> mTitleViewBinderProvider;

  private final Provider<FriendViewBinder> mFriendViewBinderProvider;

  private final Provider<ContactViewBinder> mContactViewBinderProvider;

  private final Provider<InviteViewBinder> mInviteViewBinderProvider;

  private final Provider<HousePartyPresenter> mPresenterProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  public HousePartyActivity_MembersInjector(
      Provider<AgoraService> mAgoraServiceProvider,
      Provider<ContentAdapter> mContentAdapterProvider,
      Provider<Navigator> mNavigatorProvider,
      Provider<DrawerAdapter> mDrawerAdapterProvider,
      Provider<PartyViewBinder> mPartyViewBinderProvider,
      Provider<UserViewBinder> mUserViewBinderProvider,
      Provider<TitleViewBinder> mTitleViewBinderProvider,
      Provider<FriendViewBinder> mFriendViewBinderProvider,
      Provider<ContactViewBinder> mContactViewBinderProvider,
      Provider<InviteViewBinder> mInviteViewBinderProvider,
      Provider<HousePartyPresenter> mPresenterProvider,
      Provider<ImageLoader> mImageLoaderProvider) {
    // These null checks only run when the JVM has assertions enabled; without them a null provider
    // is stored here and surfaces as a NullPointerException at its get() call inside
    // injectMembers.
    assert mAgoraServiceProvider != null;
    this.mAgoraServiceProvider = mAgoraServiceProvider;
    assert mContentAdapterProvider != null;
    this.mContentAdapterProvider = mContentAdapterProvider;
    assert mNavigatorProvider != null;
    this.mNavigatorProvider = mNavigatorProvider;
    assert mDrawerAdapterProvider != null;
    this.mDrawerAdapterProvider = mDrawerAdapterProvider;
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
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mImageLoaderProvider != null;
    this.mImageLoaderProvider = mImageLoaderProvider;
  }

  /**
   * Adds nothing beyond the constructor; the twelve arguments must be passed in exactly this order
   * because several share no type and a swap would not compile, while a swap between same-typed
   * ones would.
   */
  public static MembersInjector<HousePartyActivity> create(
      Provider<AgoraService> mAgoraServiceProvider,
      Provider<ContentAdapter> mContentAdapterProvider,
      Provider<Navigator> mNavigatorProvider,
      Provider<DrawerAdapter> mDrawerAdapterProvider,
      Provider<PartyViewBinder> mPartyViewBinderProvider,
      Provider<UserViewBinder> mUserViewBinderProvider,
      Provider<TitleViewBinder> mTitleViewBinderProvider,
      Provider<FriendViewBinder> mFriendViewBinderProvider,
      Provider<ContactViewBinder> mContactViewBinderProvider,
      Provider<InviteViewBinder> mInviteViewBinderProvider,
      Provider<HousePartyPresenter> mPresenterProvider,
      Provider<ImageLoader> mImageLoaderProvider) {
    return new HousePartyActivity_MembersInjector(
        mAgoraServiceProvider,
        mContentAdapterProvider,
        mNavigatorProvider,
        mDrawerAdapterProvider,
        mPartyViewBinderProvider,
        mUserViewBinderProvider,
        mTitleViewBinderProvider,
        mFriendViewBinderProvider,
        mContactViewBinderProvider,
        mInviteViewBinderProvider,
        mPresenterProvider,
        mImageLoaderProvider);
  }

  @Override
  public void injectMembers(HousePartyActivity instance) {
    // Rejects a null activity up front with a clear message, instead of failing on the first field
    // write below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again, so calling injectMembers twice on one activity replaces
    // every field, and unscoped providers hand over fresh instances the second time.
    instance.mAgoraService = mAgoraServiceProvider.get();
    instance.mContentAdapter = mContentAdapterProvider.get();
    instance.mNavigator = mNavigatorProvider.get();
    instance.mDrawerAdapter = mDrawerAdapterProvider.get();
    instance.mPartyViewBinder = mPartyViewBinderProvider.get();
    instance.mUserViewBinder = mUserViewBinderProvider.get();
    instance.mTitleViewBinder = mTitleViewBinderProvider.get();
    instance.mFriendViewBinder = mFriendViewBinderProvider.get();
    instance.mContactViewBinder = mContactViewBinderProvider.get();
    instance.mInviteViewBinder = mInviteViewBinderProvider.get();
    // The presenter is fetched after the adapters and view binders, but this order is only the
    // order of get() calls; nothing here passes earlier fields to later providers.
    instance.mPresenter = mPresenterProvider.get();
    instance.mImageLoader = mImageLoaderProvider.get();
  }

  /**
   * Each static helper sets one field without the null check that injectMembers performs, so a
   * null instance fails with a NullPointerException on the assignment.
   */
  public static void injectMAgoraService(
      HousePartyActivity instance, Provider<AgoraService> mAgoraServiceProvider) {
    instance.mAgoraService = mAgoraServiceProvider.get();
  }

  public static void injectMContentAdapter(
      HousePartyActivity instance, Provider<ContentAdapter> mContentAdapterProvider) {
    instance.mContentAdapter = mContentAdapterProvider.get();
  }

  public static void injectMNavigator(
      HousePartyActivity instance, Provider<Navigator> mNavigatorProvider) {
    instance.mNavigator = mNavigatorProvider.get();
  }

  public static void injectMDrawerAdapter(
      HousePartyActivity instance, Provider<DrawerAdapter> mDrawerAdapterProvider) {
    instance.mDrawerAdapter = mDrawerAdapterProvider.get();
  }

  public static void injectMPartyViewBinder(
      HousePartyActivity instance, Provider<PartyViewBinder> mPartyViewBinderProvider) {
    instance.mPartyViewBinder = mPartyViewBinderProvider.get();
  }

  public static void injectMUserViewBinder(
      HousePartyActivity instance, Provider<UserViewBinder> mUserViewBinderProvider) {
    instance.mUserViewBinder = mUserViewBinderProvider.get();
  }

  public static void injectMTitleViewBinder(
      HousePartyActivity instance, Provider<TitleViewBinder> mTitleViewBinderProvider) {
    instance.mTitleViewBinder = mTitleViewBinderProvider.get();
  }

  public static void injectMFriendViewBinder(
      HousePartyActivity instance, Provider<FriendViewBinder> mFriendViewBinderProvider) {
    instance.mFriendViewBinder = mFriendViewBinderProvider.get();
  }

  public static void injectMContactViewBinder(
      HousePartyActivity instance, Provider<ContactViewBinder> mContactViewBinderProvider) {
    instance.mContactViewBinder = mContactViewBinderProvider.get();
  }

  public static void injectMInviteViewBinder(
      HousePartyActivity instance, Provider<InviteViewBinder> mInviteViewBinderProvider) {
    instance.mInviteViewBinder = mInviteViewBinderProvider.get();
  }

  public static void injectMPresenter(
      HousePartyActivity instance, Provider<HousePartyPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMImageLoader(
      HousePartyActivity instance, Provider<ImageLoader> mImageLoaderProvider) {
    instance.mImageLoader = mImageLoaderProvider.get();
  }
}
