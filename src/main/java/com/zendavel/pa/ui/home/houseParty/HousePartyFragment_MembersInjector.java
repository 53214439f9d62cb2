/*
 * Fills the twelve injectable fields of a HousePartyFragment from Dagger Provider objects. create
 * and the constructor take one Provider per field and keep them. injectMembers then calls get on
 * each Provider in a fixed order and assigns the result to the matching field. Each static injectM
 * method does the same for one field, using a Provider the caller passes in, so a single
 * dependency can be set without building an injector. Whether get returns a shared object or a new
 * one depends on how each Provider is bound.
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

public final class HousePartyFragment_MembersInjector implements MembersInjector<HousePartyFragment> {
    /**
     * Each Provider is kept for the injector's lifetime, and get is called on it during every
     * injectMembers call, not once at construction.
     */
    private final Provider<AgoraService> mAgoraServiceProvider;
    private final Provider<ContentAdapter> mContentAdapterProvider;
    private final Provider<ContactViewBinder> mContactViewBinderProvider;
    private final Provider<DrawerAdapter> mDrawerAdapterProvider;
    private final Provider<FriendViewBinder> mFriendViewBinderProvider;
    private final Provider<ImageLoader> mImageLoaderProvider;
    private final Provider<InviteViewBinder> mInviteViewBinderProvider;
    private final Provider<Navigator> mNavigatorProvider;
    private final Provider<PartyViewBinder> mPartyViewBinderProvider;
    private final Provider<HousePartyPresenter> mPresenterProvider;
    private final Provider<TitleViewBinder> mTitleViewBinderProvider;
    private final Provider<UserViewBinder> mUserViewBinderProvider;

    /**
     * Callers must pass the Providers in this parameter order, which differs from the field
     * declaration order. Each parameter has a distinct type argument, so a misplaced Provider
     * fails to compile.
     */
    public HousePartyFragment_MembersInjector(Provider<AgoraService> mAgoraServiceProvider, Provider<ContentAdapter> mContentAdapterProvider, Provider<Navigator> mNavigatorProvider, Provider<DrawerAdapter> mDrawerAdapterProvider, Provider<PartyViewBinder> mPartyViewBinderProvider, Provider<UserViewBinder> mUserViewBinderProvider, Provider<TitleViewBinder> mTitleViewBinderProvider, Provider<FriendViewBinder> mFriendViewBinderProvider, Provider<ContactViewBinder> mContactViewBinderProvider, Provider<InviteViewBinder> mInviteViewBinderProvider, Provider<HousePartyPresenter> mPresenterProvider, Provider<ImageLoader> mImageLoaderProvider) {
        // These asserts run only when the JVM has assertions enabled. Otherwise a null Provider is
        // stored and fails later with NullPointerException when injectMembers calls get on it.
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
     * A static factory that returns the injector typed as MembersInjector; it passes its arguments
     * straight to the constructor in the same order.
     */
    public static MembersInjector<HousePartyFragment> create(Provider<AgoraService> mAgoraServiceProvider, Provider<ContentAdapter> mContentAdapterProvider, Provider<Navigator> mNavigatorProvider, Provider<DrawerAdapter> mDrawerAdapterProvider, Provider<PartyViewBinder> mPartyViewBinderProvider, Provider<UserViewBinder> mUserViewBinderProvider, Provider<TitleViewBinder> mTitleViewBinderProvider, Provider<FriendViewBinder> mFriendViewBinderProvider, Provider<ContactViewBinder> mContactViewBinderProvider, Provider<InviteViewBinder> mInviteViewBinderProvider, Provider<HousePartyPresenter> mPresenterProvider, Provider<ImageLoader> mImageLoaderProvider) {
        HousePartyFragment_MembersInjector housePartyFragment_MembersInjector = new HousePartyFragment_MembersInjector(mAgoraServiceProvider, mContentAdapterProvider, mNavigatorProvider, mDrawerAdapterProvider, mPartyViewBinderProvider, mUserViewBinderProvider, mTitleViewBinderProvider, mFriendViewBinderProvider, mContactViewBinderProvider, mInviteViewBinderProvider, mPresenterProvider, mImageLoaderProvider);
        return housePartyFragment_MembersInjector;
    }

    public void injectMembers(HousePartyFragment housePartyFragment) {
        // A null target is rejected first, so no Provider's get runs when there is nothing to
        // fill.
        if (housePartyFragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Fields are filled in this order, and get is called in this order too. If one get throws,
        // the fields before it already hold new values and the fields after it keep whatever they
        // held before.
        housePartyFragment.mAgoraService = this.mAgoraServiceProvider.get();
        housePartyFragment.mContentAdapter = this.mContentAdapterProvider.get();
        housePartyFragment.mNavigator = this.mNavigatorProvider.get();
        housePartyFragment.mDrawerAdapter = this.mDrawerAdapterProvider.get();
        housePartyFragment.mPartyViewBinder = this.mPartyViewBinderProvider.get();
        housePartyFragment.mUserViewBinder = this.mUserViewBinderProvider.get();
        housePartyFragment.mTitleViewBinder = this.mTitleViewBinderProvider.get();
        housePartyFragment.mFriendViewBinder = this.mFriendViewBinderProvider.get();
        housePartyFragment.mContactViewBinder = this.mContactViewBinderProvider.get();
        housePartyFragment.mInviteViewBinder = this.mInviteViewBinderProvider.get();
        housePartyFragment.mPresenter = this.mPresenterProvider.get();
        housePartyFragment.mImageLoader = this.mImageLoaderProvider.get();
    }

    /**
     * Sets only mAgoraService, calling get once and leaving the other fields untouched. There is
     * no null check on the fragment. Java evaluates the Provider's get before the null target is
     * detected, so a null fragment throws NullPointerException only after get has run.
     */
    public static void injectMAgoraService(HousePartyFragment housePartyFragment, Provider<AgoraService> mAgoraServiceProvider) {
        housePartyFragment.mAgoraService = mAgoraServiceProvider.get();
    }

    /**
     * Follows the same single-field pattern as injectMAgoraService, for mContentAdapter.
     */
    public static void injectMContentAdapter(HousePartyFragment housePartyFragment, Provider<ContentAdapter> mContentAdapterProvider) {
        housePartyFragment.mContentAdapter = mContentAdapterProvider.get();
    }

    public static void injectMNavigator(HousePartyFragment housePartyFragment, Provider<Navigator> mNavigatorProvider) {
        housePartyFragment.mNavigator = mNavigatorProvider.get();
    }

    public static void injectMDrawerAdapter(HousePartyFragment housePartyFragment, Provider<DrawerAdapter> mDrawerAdapterProvider) {
        housePartyFragment.mDrawerAdapter = mDrawerAdapterProvider.get();
    }

    /**
     * Same single-field pattern, setting only mPartyViewBinder.
     */
    public static void injectMPartyViewBinder(HousePartyFragment housePartyFragment, Provider<PartyViewBinder> mPartyViewBinderProvider) {
        housePartyFragment.mPartyViewBinder = mPartyViewBinderProvider.get();
    }

    public static void injectMUserViewBinder(HousePartyFragment housePartyFragment, Provider<UserViewBinder> mUserViewBinderProvider) {
        housePartyFragment.mUserViewBinder = mUserViewBinderProvider.get();
    }

    public static void injectMTitleViewBinder(HousePartyFragment housePartyFragment, Provider<TitleViewBinder> mTitleViewBinderProvider) {
        housePartyFragment.mTitleViewBinder = mTitleViewBinderProvider.get();
    }

    /**
     * Same single-field pattern, setting only mFriendViewBinder.
     */
    public static void injectMFriendViewBinder(HousePartyFragment housePartyFragment, Provider<FriendViewBinder> mFriendViewBinderProvider) {
        housePartyFragment.mFriendViewBinder = mFriendViewBinderProvider.get();
    }

    public static void injectMContactViewBinder(HousePartyFragment housePartyFragment, Provider<ContactViewBinder> mContactViewBinderProvider) {
        housePartyFragment.mContactViewBinder = mContactViewBinderProvider.get();
    }

    public static void injectMInviteViewBinder(HousePartyFragment housePartyFragment, Provider<InviteViewBinder> mInviteViewBinderProvider) {
        housePartyFragment.mInviteViewBinder = mInviteViewBinderProvider.get();
    }

    /**
     * Replaces mPresenter with whatever this Provider's get returns, leaving the adapters and view
     * binders as they are.
     */
    public static void injectMPresenter(HousePartyFragment housePartyFragment, Provider<HousePartyPresenter> mPresenterProvider) {
        housePartyFragment.mPresenter = mPresenterProvider.get();
    }

    /**
     * Like the other static setters, it does not check the fragment or the Provider for null
     * before use.
     */
    public static void injectMImageLoader(HousePartyFragment housePartyFragment, Provider<ImageLoader> mImageLoaderProvider) {
        housePartyFragment.mImageLoader = mImageLoaderProvider.get();
    }
}
