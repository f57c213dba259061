/*
 * Fills the authManager, supportManager and userManager fields of an already constructed
 * CountryFragment from three Dagger providers. create() only stores the providers; nothing is
 * resolved until injectMembers runs. Each injectMembers call asks every provider once and writes
 * the result straight into the matching field, so the fragment receives whatever each provider
 * returns at that moment. The public static inject methods each perform one of those assignments
 * alone, so a single field can be set without building the injector.
 */
package com.welvibex.torvaTro.more.profile.userCountry;

import com.fenmeria.UserManager;
import com.welvibex.torvaTro.more.SupportManager;
import com.welvibex.torvaTro.utils.AuthenticationManager;
import dagger.MembersInjector;
import dagger.internal.Provider;

public final class CountryFragment_MembersInjector implements MembersInjector<CountryFragment> {
  private final Provider<AuthenticationManager> authManagerProvider;

  private final Provider<SupportManager> supportManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private CountryFragment_MembersInjector(
      Provider<AuthenticationManager> authManagerProvider,
      Provider<SupportManager> supportManagerProvider,
      Provider<UserManager> userManagerProvider) {
    this.authManagerProvider = authManagerProvider;
    this.supportManagerProvider = supportManagerProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public void injectMembers(CountryFragment instance) {
    // Fields are set in a fixed order, auth, support, user, and each get() runs just before its
    // own assignment, so if a provider throws, the fields after it stay unset while the earlier
    // ones are already filled.
    injectAuthManager(instance, authManagerProvider.get());
    injectSupportManager(instance, supportManagerProvider.get());
    injectUserManager(instance, userManagerProvider.get());
  }

  public static MembersInjector<CountryFragment> create(
      Provider<AuthenticationManager> authManagerProvider,
      Provider<SupportManager> supportManagerProvider,
      Provider<UserManager> userManagerProvider) {
    return new CountryFragment_MembersInjector(authManagerProvider, supportManagerProvider, userManagerProvider);
  }

  public static void injectAuthManager(CountryFragment instance, AuthenticationManager authManager) {
    // A plain field write with no null check, so the field must be visible from this package;
    // calling it again overwrites the previous value.
    instance.authManager = authManager;
  }

  public static void injectSupportManager(CountryFragment instance, SupportManager supportManager) {
    instance.supportManager = supportManager;
  }

  public static void injectUserManager(CountryFragment instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
