/*
 * Builds the profile screen's dependency graph and injects a ProfileFragment with its presenter,
 * navigator and six view binders. The Builder takes a ProfileModule, which supplies the view, and
 * an AppComponent, which supplies the data manager, navigator and image loader. initialize then
 * chains the providers, creating each one before the injectors and factories that take it. Calling
 * inject copies one value from every provider into the fragment's fields.
 */
package com.zendavel.pa.ui.user.profile;

import com.zendavel.pa.core.di.AppComponent;
import com.zendavel.pa.core.fresco.ImageLoader;
import com.zendavel.pa.data.DataManager;
import com.zendavel.pa.navigation.Navigator;
import com.zendavel.pa.ui.user.profile.viewBinder.ContactViewBinder;
import com.zendavel.pa.ui.user.profile.viewBinder.ContactViewBinder_Factory;
import com.zendavel.pa.ui.user.profile.viewBinder.HeaderViewBinder;
import com.zendavel.pa.ui.user.profile.viewBinder.HeaderViewBinder_Factory;
import com.zendavel.pa.ui.user.profile.viewBinder.HeaderViewBinder_MembersInjector;
import com.zendavel.pa.ui.user.profile.viewBinder.InviteViewBinder;
import com.zendavel.pa.ui.user.profile.viewBinder.InviteViewBinder_Factory;
import com.zendavel.pa.ui.user.profile.viewBinder.TitleViewBinder;
import com.zendavel.pa.ui.user.profile.viewBinder.TitleViewBinder_Factory;
import com.zendavel.pa.ui.user.profile.viewBinder.UserFromViewBinder;
import com.zendavel.pa.ui.user.profile.viewBinder.UserFromViewBinder_Factory;
import com.zendavel.pa.ui.user.profile.viewBinder.UserFromViewBinder_MembersInjector;
import com.zendavel.pa.ui.user.profile.viewBinder.UserToViewBinder;
import com.zendavel.pa.ui.user.profile.viewBinder.UserToViewBinder_Factory;
import com.zendavel.pa.ui.user.profile.viewBinder.UserToViewBinder_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerProfileComponent implements ProfileComponent {
  /**
   * Wraps AppComponent.getDataManager and feeds the presenter's members injector; each get() calls
   * through again and is not cached.
   */
  private Provider<DataManager> getDataManagerProvider;

  private MembersInjector<ProfilePresenter> profilePresenterMembersInjector;

  private Provider<ProfileContact.View> provideViewProvider;

  private Provider<ProfilePresenter> profilePresenterProvider;

  private Provider<Navigator> getNavigatorProvider;

  private Provider<ImageLoader> getImageLoaderProvider;

  private MembersInjector<HeaderViewBinder> headerViewBinderMembersInjector;

  private Provider<HeaderViewBinder> headerViewBinderProvider;

  private Provider<TitleViewBinder> titleViewBinderProvider;

  private MembersInjector<UserFromViewBinder> userFromViewBinderMembersInjector;

  private Provider<UserFromViewBinder> userFromViewBinderProvider;

  private MembersInjector<UserToViewBinder> userToViewBinderMembersInjector;

  private Provider<UserToViewBinder> userToViewBinderProvider;

  private Provider<ContactViewBinder> contactViewBinderProvider;

  private Provider<InviteViewBinder> inviteViewBinderProvider;

  private MembersInjector<ProfileFragment> profileFragmentMembersInjector;

  /**
   * Reachable only through Builder.build, which has already rejected a missing module or app
   * component; the assert is checked only when assertions are enabled.
   */
  private DaggerProfileComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.getDataManagerProvider =
        new Provider<DataManager>() {
          // Captured once when initialize runs, so a later change to the builder's field does not
          // reach this provider.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DataManager get() {
            // A null from the app component fails here with a NullPointerException instead of
            // being injected.
            return Preconditions.checkNotNull(
                appComponent.getDataManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.profilePresenterMembersInjector =
        ProfilePresenter_MembersInjector.create(getDataManagerProvider);

    // DoubleCheck caches the first result, so the module's view is fetched only once per
    // component.
    this.provideViewProvider =
        DoubleCheck.provider(ProfileModule_ProvideViewFactory.create(builder.profileModule));

    // Takes the members injector and the cached view provider, both set up above. The DoubleCheck
    // wrapping means two fragments injected by one component share the same presenter.
    this.profilePresenterProvider =
        DoubleCheck.provider(
            ProfilePresenter_Factory.create(profilePresenterMembersInjector, provideViewProvider));

    this.getNavigatorProvider =
        new Provider<Navigator>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Navigator get() {
            return Preconditions.checkNotNull(
                appComponent.getNavigator(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getImageLoaderProvider =
        new Provider<ImageLoader>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ImageLoader get() {
            return Preconditions.checkNotNull(
                appComponent.getImageLoader(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The header binder needs both the image loader and the navigator, so both providers are set
    // up first; the navigator provider also goes to the fragment injector below.
    this.headerViewBinderMembersInjector =
        HeaderViewBinder_MembersInjector.create(getImageLoaderProvider, getNavigatorProvider);

    // Not wrapped in DoubleCheck, so every get() builds a new HeaderViewBinder, as do the other
    // view binder factories below. Two inject calls therefore give two different header binders
    // but one shared presenter.
    this.headerViewBinderProvider =
        HeaderViewBinder_Factory.create(headerViewBinderMembersInjector);

    // TitleViewBinder has no members to inject, so a no-op injector is passed.
    this.titleViewBinderProvider =
        TitleViewBinder_Factory.create(MembersInjectors.<TitleViewBinder>noOp());

    this.userFromViewBinderMembersInjector =
        UserFromViewBinder_MembersInjector.create(getImageLoaderProvider);

    this.userFromViewBinderProvider =
        UserFromViewBinder_Factory.create(userFromViewBinderMembersInjector);

    this.userToViewBinderMembersInjector =
        UserToViewBinder_MembersInjector.create(getImageLoaderProvider);

    this.userToViewBinderProvider = UserToViewBinder_Factory.create(userToViewBinderMembersInjector);

    this.contactViewBinderProvider =
        ContactViewBinder_Factory.create(MembersInjectors.<ContactViewBinder>noOp());

    this.inviteViewBinderProvider =
        InviteViewBinder_Factory.create(MembersInjectors.<InviteViewBinder>noOp());

    // Built last because it takes eight providers from above, in the order that
    // ProfileFragment_MembersInjector.create declares them.
    this.profileFragmentMembersInjector =
        ProfileFragment_MembersInjector.create(
            profilePresenterProvider,
            getNavigatorProvider,
            headerViewBinderProvider,
            titleViewBinderProvider,
            userFromViewBinderProvider,
            userToViewBinderProvider,
            contactViewBinderProvider,
            inviteViewBinderProvider);
  }

  @Override
  public void inject(ProfileFragment fragment) {
    // Each call pulls values from every provider again; with the caching above, repeated
    // injections share the view and presenter but get new view binders.
    profileFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private ProfileModule profileModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both setters must have run before build. A missing one throws IllegalStateException naming
     * the unset type, rather than failing later inside a provider.
     */
    public ProfileComponent build() {
      if (profileModule == null) {
        throw new IllegalStateException(ProfileModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerProfileComponent(this);
    }

    public Builder profileModule(ProfileModule profileModule) {
      // Null is rejected here at once, so the null checks in build only catch a setter that was
      // never called.
      this.profileModule = Preconditions.checkNotNull(profileModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
