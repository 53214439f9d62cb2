/*
 * Fills the twelve dependency fields of a NearbyPartyFragment from Dagger Providers. The
 * constructor, or create, stores one Provider per field. injectMembers then calls get() on each
 * Provider and writes the result straight into the matching fragment field, so those fields must
 * be visible from this package. The static injectX methods each set a single field from a Provider
 * passed in by the caller. Whether get() hands back a shared object or a new one depends on each
 * Provider, not on this class.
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

public final class NearbyPartyFragment_MembersInjector implements MembersInjector<NearbyPartyFragment> {
    /**
     * Each Provider is kept for the injector's lifetime, so every injectMembers call asks it again
     * for a value.
     */
    private final Provider<AgoraService> mAgoraServiceProvider;
    private final Provider<ContactViewBinder> mContactViewBinderProvider;
    private final Provider<ContentAdapter> mContentAdapterProvider;
    private final Provider<DrawerAdapter> mDrawerAdapterProvider;
    private final Provider<FriendViewBinder> mFriendViewBinderProvider;
    private final Provider<ImageLoader> mImageLoaderProvider;
    private final Provider<InviteViewBinder> mInviteViewBinderProvider;
    private final Provider<Navigator> mNavigatorProvider;
    private final Provider<PartyViewBinder> mPartyViewBinderProvider;
    private final Provider<NearbyPartyPresenter> mPresenterProvider;
    private final Provider<TitleViewBinder> mTitleViewBinderProvider;
    private final Provider<UserViewBinder> mUserViewBinderProvider;

    /**
     * The parameter order is not the field order, but it matches create's, so arguments must
     * follow this sequence. Each assert checks for null only when the JVM runs with assertions
     * enabled. Otherwise a null Provider is stored and later fails with a NullPointerException
     * inside injectMembers.
     */
    public NearbyPartyFragment_MembersInjector(Provider<AgoraService> mAgoraServiceProvider, Provider<ContentAdapter> mContentAdapterProvider, Provider<Navigator> mNavigatorProvider, Provider<DrawerAdapter> mDrawerAdapterProvider, Provider<PartyViewBinder> mPartyViewBinderProvider, Provider<UserViewBinder> mUserViewBinderProvider, Provider<TitleViewBinder> mTitleViewBinderProvider, Provider<FriendViewBinder> mFriendViewBinderProvider, Provider<ContactViewBinder> mContactViewBinderProvider, Provider<InviteViewBinder> mInviteViewBinderProvider, Provider<NearbyPartyPresenter> mPresenterProvider, Provider<ImageLoader> mImageLoaderProvider) {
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

    @Override
    public void injectMembers(NearbyPartyFragment nearbyPartyFragment) {
        // Failing here gives a clear message instead of an unexplained NullPointerException on the
        // first field write.
        if (nearbyPartyFragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Fields are set in this fixed order. If one get() throws, the fields after it keep their
        // old values, leaving the fragment partly injected.
        nearbyPartyFragment.mAgoraService = this.mAgoraServiceProvider.get();
        nearbyPartyFragment.mContentAdapter = this.mContentAdapterProvider.get();
        nearbyPartyFragment.mNavigator = this.mNavigatorProvider.get();
        nearbyPartyFragment.mDrawerAdapter = this.mDrawerAdapterProvider.get();
        nearbyPartyFragment.mPartyViewBinder = this.mPartyViewBinderProvider.get();
        nearbyPartyFragment.mUserViewBinder = this.mUserViewBinderProvider.get();
        nearbyPartyFragment.mTitleViewBinder = this.mTitleViewBinderProvider.get();
        nearbyPartyFragment.mFriendViewBinder = this.mFriendViewBinderProvider.get();
        nearbyPartyFragment.mContactViewBinder = this.mContactViewBinderProvider.get();
        nearbyPartyFragment.mInviteViewBinder = this.mInviteViewBinderProvider.get();
        // mPresenter is set after the adapters and binders, but here each value comes only from
        // its own Provider, so the order does not pass data between them.
        nearbyPartyFragment.mPresenter = this.mPresenterProvider.get();
        nearbyPartyFragment.mImageLoader = this.mImageLoaderProvider.get();
    }

    /**
     * Static factory that does the same as the constructor and takes the same argument order.
     */
    public static MembersInjector<NearbyPartyFragment> create(Provider<AgoraService> mAgoraServiceProvider, Provider<ContentAdapter> mContentAdapterProvider, Provider<Navigator> mNavigatorProvider, Provider<DrawerAdapter> mDrawerAdapterProvider, Provider<PartyViewBinder> mPartyViewBinderProvider, Provider<UserViewBinder> mUserViewBinderProvider, Provider<TitleViewBinder> mTitleViewBinderProvider, Provider<FriendViewBinder> mFriendViewBinderProvider, Provider<ContactViewBinder> mContactViewBinderProvider, Provider<InviteViewBinder> mInviteViewBinderProvider, Provider<NearbyPartyPresenter> mPresenterProvider, Provider<ImageLoader> mImageLoaderProvider) {
        return new NearbyPartyFragment_MembersInjector(mAgoraServiceProvider, mContentAdapterProvider, mNavigatorProvider, mDrawerAdapterProvider, mPartyViewBinderProvider, mUserViewBinderProvider, mTitleViewBinderProvider, mFriendViewBinderProvider, mContactViewBinderProvider, mInviteViewBinderProvider, mPresenterProvider, mImageLoaderProvider);
    }

    /**
     * Sets only mAgoraService. There is no null check, so a null fragment or Provider throws
     * NullPointerException here.
     */
    public static void injectMAgoraService(NearbyPartyFragment nearbyPartyFragment, Provider<AgoraService> provider) {
        nearbyPartyFragment.mAgoraService = provider.get();
    }

    /**
     * Like the other single-field setters, it calls get() once per call, so repeated calls may
     * replace the field depending on the Provider.
     */
    public static void injectMContentAdapter(NearbyPartyFragment nearbyPartyFragment, Provider<ContentAdapter> provider) {
        nearbyPartyFragment.mContentAdapter = provider.get();
    }

    public static void injectMNavigator(NearbyPartyFragment nearbyPartyFragment, Provider<Navigator> provider) {
        nearbyPartyFragment.mNavigator = provider.get();
    }

    public static void injectMDrawerAdapter(NearbyPartyFragment nearbyPartyFragment, Provider<DrawerAdapter> provider) {
        nearbyPartyFragment.mDrawerAdapter = provider.get();
    }

    public static void injectMPartyViewBinder(NearbyPartyFragment nearbyPartyFragment, Provider<PartyViewBinder> provider) {
        nearbyPartyFragment.mPartyViewBinder = provider.get();
    }

    public static void injectMUserViewBinder(NearbyPartyFragment nearbyPartyFragment, Provider<UserViewBinder> provider) {
        nearbyPartyFragment.mUserViewBinder = provider.get();
    }

    public static void injectMTitleViewBinder(NearbyPartyFragment nearbyPartyFragment, Provider<TitleViewBinder> provider) {
        nearbyPartyFragment.mTitleViewBinder = provider.get();
    }

    public static void injectMFriendViewBinder(NearbyPartyFragment nearbyPartyFragment, Provider<FriendViewBinder> provider) {
        nearbyPartyFragment.mFriendViewBinder = provider.get();
    }

    public static void injectMContactViewBinder(NearbyPartyFragment nearbyPartyFragment, Provider<ContactViewBinder> provider) {
        nearbyPartyFragment.mContactViewBinder = provider.get();
    }

    public static void injectMInviteViewBinder(NearbyPartyFragment nearbyPartyFragment, Provider<InviteViewBinder> provider) {
        nearbyPartyFragment.mInviteViewBinder = provider.get();
    }

    /**
     * Sets only mPresenter and leaves every other field untouched.
     */
    public static void injectMPresenter(NearbyPartyFragment nearbyPartyFragment, Provider<NearbyPartyPresenter> provider) {
        nearbyPartyFragment.mPresenter = provider.get();
    }

    /**
     * Last per-field setter. It writes mImageLoader without the null guard that injectMembers
     * uses.
     */
    public static void injectMImageLoader(NearbyPartyFragment nearbyPartyFragment, Provider<ImageLoader> provider) {
        nearbyPartyFragment.mImageLoader = provider.get();
    }
}
