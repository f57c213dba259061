/*
 * Supplies a TermsOfUseManager built by AdapterModule from a UserManager. get() fetches the
 * UserManager from its provider at call time and hands it to the static provideTermsOfUseManager,
 * which calls the module and checks the result.
 */
package com.welvibex.torvaTro.injection.module;

import com.fenmeria.UserManager;
import com.welvibex.torvaTro.utils.TermsOfUseManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AdapterModule_ProvideTermsOfUseManagerFactory
    implements Factory<TermsOfUseManager> {
  private final AdapterModule module;

  private final Provider<UserManager> userManagerProvider;

  private AdapterModule_ProvideTermsOfUseManagerFactory(
      AdapterModule module, Provider<UserManager> userManagerProvider) {
    this.module = module;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public TermsOfUseManager get() {
    return provideTermsOfUseManager(module, userManagerProvider.get());
  }

  public static AdapterModule_ProvideTermsOfUseManagerFactory create(
      AdapterModule module, Provider<UserManager> userManagerProvider) {
    return new AdapterModule_ProvideTermsOfUseManagerFactory(module, userManagerProvider);
  }

  public static TermsOfUseManager provideTermsOfUseManager(
      AdapterModule instance, UserManager userManager) {
    // checkNotNullFromProvides raises NullPointerException on a null result, so get() never
    // returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideTermsOfUseManager(userManager));
  }
}
