/*
 * Fills the nearby party activity's injected fields from twelve providers. A component builds it
 * through create with one provider per dependency, then calls injectMembers on an activity
 * instance, which pulls one value from each provider and writes it straight into the matching
 * field. The static inject helpers do the same for a single field when only that one needs
 * setting. No state is kept beyond the providers themselves, which are fixed at construction.
 */
package com.zendavel.pa.ui.home.nearbyParty;

import com.zendavel.pa.core.fresco.ImageLoader;
import com.zendavel.pa.navigation.Navigator;
import com.zendavel.pa.ui.home.agora.AgoraService;
import com.zendavel.pa.ui.home.nearbyParty.adapter.ContentAdapter;
import com.zendavel.pa.ui.home.nearbyParty.adapter.DrawerAdapter;
import com.zendavel.pa.ui.home.nearbyParty.viewBinder.ContactViewBinder;
import com.zendavel.pa.ui.home.nearbyParty.viewBinder.FriendViewBinder;
import com.zendavel.pa.ui.home.nearbyParty.viewBinder.InviteViewBinder;
import com.zendavel.pa.ui.home.nearbyParty.viewBinder.PartyViewBinder;
import com.zendavel.pa.ui.home.nearbyParty.viewBinder.TitleViewBinder;
import com.zendavel.pa.ui.home.nearbyParty.viewBinder.UserViewBinder;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds one provider per injected field; whether a get returns a fresh or a shared object depends
 * on how each provider was bound, not on this class.
 */
public final class NearbyPartyActivity_MembersInjector
    implements MembersInjector<NearbyPartyActivity> {
  /**
   * Each provider field is final and set once in the constructor, so the sources cannot change
   * after creation.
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

  private final Provider<NearbyPartyPresenter> mPresenterProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  /**
   * Each assert rejects a null provider only when Java assertions are enabled; with them off,
   * which is the default, a null provider is stored and fails later with a NullPointerException on
   * its first get.
   */
  public NearbyPartyActivity_MembersInjector(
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
      Provider<NearbyPartyPresenter> mPresenterProvider,
      Provider<ImageLoader> mImageLoaderProvider) {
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
   * Static factory that only forwards to the constructor in the same parameter order, so the
   * asserts there apply here too.
   */
  public static MembersInjector<NearbyPartyActivity> create(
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
      Provider<NearbyPartyPresenter> mPresenterProvider,
      Provider<ImageLoader> mImageLoaderProvider) {
    return new NearbyPartyActivity_MembersInjector(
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

  /**
   * Rejects a null activity with an explicit message, then assigns the fields in declaration
   * order, calling get once per field on each injection; injecting the same activity twice
   * replaces every field with whatever the providers return at that time. The fields are written
   * directly, so they must stay non-private and visible from this package.
   */
  @Override
  public void injectMembers(NearbyPartyActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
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
    // The presenter is fetched after the adapters and view binders; if any get throws, the fields
    // before it stay set and the ones after it stay unchanged.
    instance.mPresenter = mPresenterProvider.get();
    instance.mImageLoader = mImageLoaderProvider.get();
  }

  /**
   * Sets only the Agora service field; like the other static helpers below, it does no null check
   * on the instance, so a null activity fails with a plain NullPointerException instead of the
   * message used in injectMembers.
   */
  public static void injectMAgoraService(
      NearbyPartyActivity instance, Provider<AgoraService> mAgoraServiceProvider) {
    instance.mAgoraService = mAgoraServiceProvider.get();
  }

  public static void injectMContentAdapter(
      NearbyPartyActivity instance, Provider<ContentAdapter> mContentAdapterProvider) {
    instance.mContentAdapter = mContentAdapterProvider.get();
  }

  public static void injectMNavigator(
      NearbyPartyActivity instance, Provider<Navigator> mNavigatorProvider) {
    instance.mNavigator = mNavigatorProvider.get();
  }

  public static void injectMDrawerAdapter(
      NearbyPartyActivity instance, Provider<DrawerAdapter> mDrawerAdapterProvider) {
    instance.mDrawerAdapter = mDrawerAdapterProvider.get();
  }

  public static void injectMPartyViewBinder(
      NearbyPartyActivity instance, Provider<PartyViewBinder> mPartyViewBinderProvider) {
    instance.mPartyViewBinder = mPartyViewBinderProvider.get();
  }

  public static void injectMUserViewBinder(
      NearbyPartyActivity instance, Provider<UserViewBinder> mUserViewBinderProvider) {
    instance.mUserViewBinder = mUserViewBinderProvider.get();
  }

  public static void injectMTitleViewBinder(
      NearbyPartyActivity instance, Provider<TitleViewBinder> mTitleViewBinderProvider) {
    instance.mTitleViewBinder = mTitleViewBinderProvider.get();
  }

  public static void injectMFriendViewBinder(
      NearbyPartyActivity instance, Provider<FriendViewBinder> mFriendViewBinderProvider) {
    instance.mFriendViewBinder = mFriendViewBinderProvider.get();
  }

  public static void injectMContactViewBinder(
      NearbyPartyActivity instance, Provider<ContactViewBinder> mContactViewBinderProvider) {
    instance.mContactViewBinder = mContactViewBinderProvider.get();
  }

  public static void injectMInviteViewBinder(
      NearbyPartyActivity instance, Provider<InviteViewBinder> mInviteViewBinderProvider) {
    instance.mInviteViewBinder = mInviteViewBinderProvider.get();
  }

  public static void injectMPresenter(
      NearbyPartyActivity instance, Provider<NearbyPartyPresenter> mPresenterProvider) {
    // Pulls a presenter from the given provider on every call, so calling it again swaps in
    // whatever the provider returns then.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMImageLoader(
      NearbyPartyActivity instance, Provider<ImageLoader> mImageLoaderProvider) {
    instance.mImageLoader = mImageLoaderProvider.get();
  }
}
