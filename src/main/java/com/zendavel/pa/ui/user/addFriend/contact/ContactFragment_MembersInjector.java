/*
 * Fills the @Inject fields of ContactFragment from four providers, one per field. injectMembers
 * calls each provider once and assigns the results straight to the fragment's package-visible
 * fields. This is why those fields cannot be private. The static inject methods each set a single
 * field from a provider passed in by the caller.
 */
package com.zendavel.pa.ui.user.addFriend.contact;

import com.zendavel.pa.data.DataManager;
import com.zendavel.pa.ui.user.addFriend.contact.viewBinder.ContactViewBinder;
import com.zendavel.pa.ui.user.addFriend.contact.viewBinder.TitleViewBinder;
import com.zendavel.pa.ui.user.addFriend.contact.viewBinder.UserToViewBinder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactFragment_MembersInjector implements MembersInjector<ContactFragment> {
  private final Provider<ContactViewBinder> mContactViewBinderProvider;

  private final Provider<UserToViewBinder> mUserToViewBinderProvider;

  private final Provider<TitleViewBinder> mTitleViewBinderProvider;

  private final Provider<DataManager> mDataManagerProvider;

  public ContactFragment_MembersInjector(
      Provider<ContactViewBinder> mContactViewBinderProvider,
      Provider<UserToViewBinder> mUserToViewBinderProvider,
      Provider<TitleViewBinder> mTitleViewBinderProvider,
      Provider<DataManager> mDataManagerProvider) {
    // These null checks only run when JVM assertions are enabled. Otherwise a null provider is
    // stored and fails later, on get().
    assert mContactViewBinderProvider != null;
    this.mContactViewBinderProvider = mContactViewBinderProvider;
    assert mUserToViewBinderProvider != null;
    this.mUserToViewBinderProvider = mUserToViewBinderProvider;
    assert mTitleViewBinderProvider != null;
    this.mTitleViewBinderProvider = mTitleViewBinderProvider;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  /**
   * Static factory that simply forwards the four providers to the constructor.
   */
  public static MembersInjector<ContactFragment> create(
      Provider<ContactViewBinder> mContactViewBinderProvider,
      Provider<UserToViewBinder> mUserToViewBinderProvider,
      Provider<TitleViewBinder> mTitleViewBinderProvider,
      Provider<DataManager> mDataManagerProvider) {
    return new ContactFragment_MembersInjector(
        mContactViewBinderProvider,
        mUserToViewBinderProvider,
        mTitleViewBinderProvider,
        mDataManagerProvider);
  }

  @Override
  public void injectMembers(ContactFragment instance) {
    // A null target fails immediately, with an explicit message, instead of failing on the first
    // field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whether fragments share a binder or DataManager
    // instance depends on how each provider is scoped.
    instance.mContactViewBinder = mContactViewBinderProvider.get();
    instance.mUserToViewBinder = mUserToViewBinderProvider.get();
    instance.mTitleViewBinder = mTitleViewBinderProvider.get();
    instance.mDataManager = mDataManagerProvider.get();
  }

  /**
   * Sets only this one field and leaves the other three untouched, unlike injectMembers.
   */
  public static void injectMContactViewBinder(
      ContactFragment instance, Provider<ContactViewBinder> mContactViewBinderProvider) {
    instance.mContactViewBinder = mContactViewBinderProvider.get();
  }

  public static void injectMUserToViewBinder(
      ContactFragment instance, Provider<UserToViewBinder> mUserToViewBinderProvider) {
    instance.mUserToViewBinder = mUserToViewBinderProvider.get();
  }

  public static void injectMTitleViewBinder(
      ContactFragment instance, Provider<TitleViewBinder> mTitleViewBinderProvider) {
    instance.mTitleViewBinder = mTitleViewBinderProvider.get();
  }

  public static void injectMDataManager(
      ContactFragment instance, Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }
}
