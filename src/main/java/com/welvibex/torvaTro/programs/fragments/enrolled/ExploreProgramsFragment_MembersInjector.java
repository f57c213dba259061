/*
 * Injects an ExploreProgramsFragment's fields for Dagger. create keeps a user-manager provider and
 * an authentication-manager provider. injectMembers gets the user from the first and passes it to
 * the base fragment's injector, then gets the authentication manager and assigns it to the
 * fragment. Base-class injection runs first, so the base field is set before the subclass field.
 */
package com.welvibex.torvaTro.programs.fragments.enrolled;

import com.fenmeria.UserManager;
import com.welvibex.torvaTro.BaseFragment_MembersInjector;
import com.welvibex.torvaTro.utils.AuthenticationManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ExploreProgramsFragment_MembersInjector implements MembersInjector<ExploreProgramsFragment> {
  private final Provider<UserManager> userProvider;

  private final Provider<AuthenticationManager> authManagerProvider;

  private ExploreProgramsFragment_MembersInjector(Provider<UserManager> userProvider,
      Provider<AuthenticationManager> authManagerProvider) {
    this.userProvider = userProvider;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public void injectMembers(ExploreProgramsFragment instance) {
    // Each provider is read on every call and nothing is cached here, so the binding's scope
    // decides whether instances are shared.
    BaseFragment_MembersInjector.injectUser(instance, userProvider.get());
    injectAuthManager(instance, authManagerProvider.get());
  }

  public static MembersInjector<ExploreProgramsFragment> create(Provider<UserManager> userProvider,
      Provider<AuthenticationManager> authManagerProvider) {
    return new ExploreProgramsFragment_MembersInjector(userProvider, authManagerProvider);
  }

  /**
   * This is a direct field assignment, so authManager must remain non-private and accessible from
   * this package.
   */
  public static void injectAuthManager(ExploreProgramsFragment instance,
      AuthenticationManager authManager) {
    instance.authManager = authManager;
  }
}
