/*
 * Builds RewardDeeplinkPresenter objects for Dagger from
 * PresenterModule.provideRewardDeeplinkPresenter, which needs a UserManager, a MainRepository and
 * an AuthenticationManager. Each is reached through a Provider held since create(), and all three
 * are resolved anew on every get(). A null return from the module is turned into an exception on
 * both the get() path and the static path.
 */
package com.welvibex.torvaTro.injection.module;

import com.fenmeria.UserManager;
import com.telbelia.MainRepository;
import com.welvibex.torvaTro.prm.reward.deeplink.RewardDeeplinkPresenter;
import com.welvibex.torvaTro.utils.AuthenticationManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PresenterModule_ProvideRewardDeeplinkPresenterFactory implements Factory<RewardDeeplinkPresenter> {
  private final PresenterModule module;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<MainRepository> mainRepositoryProvider;

  /**
   * Holds the Provider of AuthenticationManager; its value is passed as the third module argument,
   * after the user manager and the repository.
   */
  private final Provider<AuthenticationManager> ssoClientProvider;

  private PresenterModule_ProvideRewardDeeplinkPresenterFactory(PresenterModule module,
      Provider<UserManager> userManagerProvider,
      Provider<MainRepository> mainRepositoryProvider,
      Provider<AuthenticationManager> ssoClientProvider) {
    this.module = module;
    this.userManagerProvider = userManagerProvider;
    this.mainRepositoryProvider = mainRepositoryProvider;
    this.ssoClientProvider = ssoClientProvider;
  }

  @Override
  public RewardDeeplinkPresenter get() {
    // Providers are evaluated left to right (user manager, repository, then ssoClientProvider),
    // matching the module method's parameter order; nothing is cached, so each call runs the
    // module again.
    return Preconditions.checkNotNullFromProvides(module.provideRewardDeeplinkPresenter(userManagerProvider.get(), mainRepositoryProvider.get(), ssoClientProvider.get()));
  }

  public static PresenterModule_ProvideRewardDeeplinkPresenterFactory create(PresenterModule module,
      Provider<UserManager> userManagerProvider,
      Provider<MainRepository> mainRepositoryProvider,
      Provider<AuthenticationManager> ssoClientProvider) {
    return new PresenterModule_ProvideRewardDeeplinkPresenterFactory(module, userManagerProvider, mainRepositoryProvider, ssoClientProvider);
  }

  /**
   * Static route for callers holding all three objects; same null check as get().
   */
  public static RewardDeeplinkPresenter provideRewardDeeplinkPresenter(PresenterModule instance, UserManager userManager, MainRepository mainRepository, AuthenticationManager ssoClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideRewardDeeplinkPresenter(userManager, mainRepository, ssoClient));
  }
}
