/*
 * Fills SearchFragment's three injected fields from providers. The constructor keeps one provider
 * per field, injectMembers takes a value from each provider and writes it into the fragment, and
 * the static helpers each set a single field from a given provider. The direct writes work because
 * the fields are package-visible and this class is in the same package.
 */
package com.zendavel.pa.ui.user.addFriend.search;

import com.zendavel.pa.core.base.LoadMoreMultiTypeAdapter;
import com.zendavel.pa.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  private final Provider<DataManager> mDataManagerProvider;
  private final Provider<SearchViewBinder> mSearchViewBinderProvider;
  private final Provider<LoadMoreMultiTypeAdapter> mAdapterProvider;

  public SearchFragment_MembersInjector(
      Provider<DataManager> mDataManagerProvider,
      Provider<SearchViewBinder> mSearchViewBinderProvider,
      Provider<LoadMoreMultiTypeAdapter> mAdapterProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider is stored
    // and throws later at get().
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
    assert mSearchViewBinderProvider != null;
    this.mSearchViewBinderProvider = mSearchViewBinderProvider;
    assert mAdapterProvider != null;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<SearchFragment> create(
      Provider<DataManager> mDataManagerProvider,
      Provider<SearchViewBinder> mSearchViewBinderProvider,
      Provider<LoadMoreMultiTypeAdapter> mAdapterProvider) {
    return new SearchFragment_MembersInjector(
        mDataManagerProvider, mSearchViewBinderProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    // A null fragment is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() asks the provider again, so whether instances are shared depends on that
    // provider's scope.
    instance.mDataManager = mDataManagerProvider.get();
    instance.mSearchViewBinder = mSearchViewBinderProvider.get();
    instance.mAdapter = mAdapterProvider.get();
  }

  public static void injectMDataManager(
      SearchFragment instance, Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMSearchViewBinder(
      SearchFragment instance, Provider<SearchViewBinder> mSearchViewBinderProvider) {
    instance.mSearchViewBinder = mSearchViewBinderProvider.get();
  }

  public static void injectMAdapter(
      SearchFragment instance, Provider<LoadMoreMultiTypeAdapter> mAdapterProvider) {
    instance.mAdapter = mAdapterProvider.get();
  }
}
