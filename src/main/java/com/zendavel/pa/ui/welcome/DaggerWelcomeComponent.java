/*
 * Builds the object graph for WelcomeActivity. The builder requires a WelcomeModule and an
 * AppComponent, initialize chains providers from them, and inject gives the activity a presenter
 * and a navigator. The view and presenter providers are wrapped in DoubleCheck, so one component
 * instance creates each of them at most once and reuses it. DataManager and Navigator are fetched
 * from AppComponent on every get. The presenter receives the view through its factory and its
 * DataManager through member injection.
 */
package com.zendavel.pa.ui.welcome;

import com.zendavel.pa.core.di.AppComponent;
import com.zendavel.pa.data.DataManager;
import com.zendavel.pa.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerWelcomeComponent implements WelcomeComponent {
  private Provider<DataManager> getDataManagerProvider;

  private MembersInjector<WelcomePresenter> welcomePresenterMembersInjector;

  private Provider<WelcomeContract.View> provideViewProvider;

  private Provider<WelcomePresenter> welcomePresenterProvider;

  private Provider<Navigator> getNavigatorProvider;

  private MembersInjector<WelcomeActivity> welcomeActivityMembersInjector;

  private DaggerWelcomeComponent(Builder builder) {
    // Java assertions are off by default on most runs, so this check usually does not execute.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider is built before the one that takes it. The chain ends with
   * the activity injector, which needs both the presenter and the navigator providers.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.getDataManagerProvider = new DataManagerProvider(builder.appComponent);

    this.welcomePresenterMembersInjector =
        WelcomePresenter_MembersInjector.create(getDataManagerProvider);

    // DoubleCheck caches the first result, matching the @ActivityScope on the module's
    // provideView.
    this.provideViewProvider =
        DoubleCheck.provider(WelcomeModule_ProvideViewFactory.create(builder.welcomeModule));

    // Cached the same way, so repeated inject calls on one component hand out the same presenter.
    this.welcomePresenterProvider =
        DoubleCheck.provider(
            WelcomePresenter_Factory.create(welcomePresenterMembersInjector, provideViewProvider));

    this.getNavigatorProvider = new NavigatorProvider(builder.appComponent);

    this.welcomeActivityMembersInjector =
        WelcomeActivity_MembersInjector.create(welcomePresenterProvider, getNavigatorProvider);
  }

  @Override
  public void inject(WelcomeActivity activity) {
    welcomeActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private WelcomeModule welcomeModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required. A missing one fails here with its class name in the message, not
     * later during injection.
     */
    public WelcomeComponent build() {
      if (welcomeModule == null) {
        throw new IllegalStateException(WelcomeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWelcomeComponent(this);
    }

    public Builder welcomeModule(WelcomeModule welcomeModule) {
      // A null module is rejected immediately.
      this.welcomeModule = Preconditions.checkNotNull(welcomeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class DataManagerProvider implements Provider<DataManager> {
    private final AppComponent appComponent;

    DataManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DataManager get() {
      // AppComponent is asked again on every get. A null result throws NullPointerException with
      // this message.
      return Preconditions.checkNotNull(
          appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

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
}
