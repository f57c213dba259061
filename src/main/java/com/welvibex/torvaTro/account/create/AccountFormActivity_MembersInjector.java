/*
 * Sets the dependencies of an AccountFormActivity: three inherited ones through the base
 * activity's injector, then the activity's own presenter. Each of the four providers is read once
 * per injectMembers call in a fixed order: preferences, user manager, authentication manager,
 * presenter. A provider with side effects therefore runs in that order.
 */
package com.welvibex.torvaTro.account.create;

import com.fenmeria.UserManager;
import com.welvibex.torvaTro.base.BaseActivity_MembersInjector;
import com.welvibex.torvaTro.persistance.DefaultSharedPreferences;
import com.welvibex.torvaTro.utils.AuthenticationManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AccountFormActivity_MembersInjector
    implements MembersInjector<AccountFormActivity> {
  private final Provider<DefaultSharedPreferences> sharedPreferencesProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<AuthenticationManager> authManagerProvider;

  private final Provider<AccountFormPresenter> presenterProvider;

  /**
   * The constructor is private, so create is the only way to build an injector, and the providers
   * stay unread until injectMembers runs.
   */
  private AccountFormActivity_MembersInjector(
      Provider<DefaultSharedPreferences> sharedPreferencesProvider,
      Provider<UserManager> userManagerProvider,
      Provider<AuthenticationManager> authManagerProvider,
      Provider<AccountFormPresenter> presenterProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.userManagerProvider = userManagerProvider;
    this.authManagerProvider = authManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(AccountFormActivity instance) {
    BaseActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    BaseActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    BaseActivity_MembersInjector.injectAuthManager(instance, authManagerProvider.get());
    // This is a direct assignment, which needs presenter to be a non-private field reachable from
    // this package.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<AccountFormActivity> create(
      Provider<DefaultSharedPreferences> sharedPreferencesProvider,
      Provider<UserManager> userManagerProvider,
      Provider<AuthenticationManager> authManagerProvider,
      Provider<AccountFormPresenter> presenterProvider) {
    return new AccountFormActivity_MembersInjector(
        sharedPreferencesProvider, userManagerProvider, authManagerProvider, presenterProvider);
  }

  /**
   * Sets only the presenter and leaves the three inherited fields untouched.
   */
  public static void injectPresenter(
      AccountFormActivity instance, AccountFormPresenter presenter) {
    instance.presenter = presenter;
  }
}
