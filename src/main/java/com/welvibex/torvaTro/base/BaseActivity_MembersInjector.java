/*
 * Fills three fields of a BaseActivity, the authentication manager, the default shared preferences
 * and the user manager, each from its own provider. injectMembers asks every provider once per
 * call and writes each result through a separate static setter. Each of these setters can also be
 * called alone to set just one field. create is the only way to build an injector, as the
 * constructor is private.
 */
package com.welvibex.torvaTro.base;

import com.fenmeria.UserManager;
import com.welvibex.torvaTro.persistance.DefaultSharedPreferences;
import com.welvibex.torvaTro.utils.AuthenticationManager;
import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<AuthenticationManager> authManagerProvider;

  private final Provider<DefaultSharedPreferences> sharedPreferencesProvider;

  private final Provider<UserManager> userManagerProvider;

  private BaseActivity_MembersInjector(
      Provider<AuthenticationManager> authManagerProvider,
      Provider<DefaultSharedPreferences> sharedPreferencesProvider,
      Provider<UserManager> userManagerProvider) {
    this.authManagerProvider = authManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // The order is fixed: auth manager, then preferences, then user manager. A provider that
    // throws leaves the fields after it unset.
    injectAuthManager(instance, authManagerProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectUserManager(instance, userManagerProvider.get());
  }

  public static MembersInjector<BaseActivity> create(
      Provider<AuthenticationManager> authManagerProvider,
      Provider<DefaultSharedPreferences> sharedPreferencesProvider,
      Provider<UserManager> userManagerProvider) {
    // The providers are positional and must come in the order the constructor lists them.
    return new BaseActivity_MembersInjector(authManagerProvider, sharedPreferencesProvider, userManagerProvider);
  }

  public static void injectAuthManager(BaseActivity instance, AuthenticationManager authManager) {
    instance.authManager = authManager;
  }

  public static void injectSharedPreferences(BaseActivity instance, DefaultSharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectUserManager(BaseActivity instance, UserManager userManager) {
    // Assigns only this field; the other two keep whatever values they already had.
    instance.userManager = userManager;
  }
}
