/*
 * Produces a WelcomePresenter from a UserManager through PresenterModule.provideWelcomePresenter.
 * create stores the module and the user-manager provider. get resolves the provider on every call
 * before delegating. The static method performs the same delegation with a ready UserManager.
 */
package com.welvibex.torvaTro.injection.module;

import com.fenmeria.UserManager;
import com.welvibex.torvaTro.welcomeScreen.WelcomePresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PresenterModule_ProvideWelcomePresenterFactory implements Factory<WelcomePresenter> {
  private final PresenterModule module;

  private final Provider<UserManager> userManagerProvider;

  private PresenterModule_ProvideWelcomePresenterFactory(PresenterModule module,
      Provider<UserManager> userManagerProvider) {
    this.module = module;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public WelcomePresenter get() {
    // The provider is asked for its UserManager on every call, and a null presenter from the
    // module ends in a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(module.provideWelcomePresenter(userManagerProvider.get()));
  }

  public static PresenterModule_ProvideWelcomePresenterFactory create(PresenterModule module,
      Provider<UserManager> userManagerProvider) {
    return new PresenterModule_ProvideWelcomePresenterFactory(module, userManagerProvider);
  }

  public static WelcomePresenter provideWelcomePresenter(PresenterModule instance, UserManager userManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideWelcomePresenter(userManager));
  }
}
