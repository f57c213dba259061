/*
 * Builds a RewardManager from AdapterModule out of three dependencies: a UserManager, a
 * TermsOfUseManager and an AuthenticationManager. The factory keeps one provider for each and asks
 * all three for values every time get() is called, then passes them in that order to the module.
 * No instance is kept between calls, and a null return from the module is turned into a
 * NullPointerException.
 */
package com.welvibex.torvaTro.injection.module;

import com.fenmeria.UserManager;
import com.welvibex.torvaTro.utils.AuthenticationManager;
import com.welvibex.torvaTro.utils.RewardManager;
import com.welvibex.torvaTro.utils.TermsOfUseManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AdapterModule_ProvideRewardManagerFactory
    implements Factory<RewardManager> {
  private final AdapterModule module;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<TermsOfUseManager> termsOfUseManagerProvider;

  private final Provider<AuthenticationManager> authManagerProvider;

  private AdapterModule_ProvideRewardManagerFactory(
      AdapterModule module,
      Provider<UserManager> userManagerProvider,
      Provider<TermsOfUseManager> termsOfUseManagerProvider,
      Provider<AuthenticationManager> authManagerProvider) {
    this.module = module;
    this.userManagerProvider = userManagerProvider;
    this.termsOfUseManagerProvider = termsOfUseManagerProvider;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public RewardManager get() {
    // Arguments are evaluated left to right, so the user, terms-of-use and auth providers are
    // queried in that order. If any of them throws, the module method is never called.
    return provideRewardManager(
        module, userManagerProvider.get(), termsOfUseManagerProvider.get(), authManagerProvider.get());
  }

  public static AdapterModule_ProvideRewardManagerFactory create(
      AdapterModule module,
      Provider<UserManager> userManagerProvider,
      Provider<TermsOfUseManager> termsOfUseManagerProvider,
      Provider<AuthenticationManager> authManagerProvider) {
    return new AdapterModule_ProvideRewardManagerFactory(
        module, userManagerProvider, termsOfUseManagerProvider, authManagerProvider);
  }

  public static RewardManager provideRewardManager(
      AdapterModule instance,
      UserManager userManager,
      TermsOfUseManager termsOfUseManager,
      AuthenticationManager authManager) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideRewardManager(userManager, termsOfUseManager, authManager));
  }
}
