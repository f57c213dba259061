/*
 * Supplies SplashPresenter objects to Dagger by calling PresenterModule.provideSplashPresenter
 * with five collaborators: a UserManager, a ConsentManagerProvider, a ForceUpdateManager, a
 * MainRepository and a ProductComparisonManager. The factory stores one Provider for each through
 * create() and does no work until get() runs, when it resolves all five, hands them to the module
 * and null-checks the result. It has the most dependencies of these factories, so the constructor,
 * create(), get() and the static method must all list them in the same order as the module
 * method's parameters.
 */
package com.welvibex.torvaTro.injection.module;

import com.fenmeria.ProductComparisonManager;
import com.fenmeria.UserManager;
import com.telbelia.MainRepository;
import com.welvibex.torvaTro.consentManagement.ConsentManagerProvider;
import com.welvibex.torvaTro.splash.SplashPresenter;
import com.welvibex.torvaTro.utils.ForceUpdateManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PresenterModule_ProvideSplashPresenterFactory implements Factory<SplashPresenter> {
  private final PresenterModule module;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<ConsentManagerProvider> consentManagerProviderProvider;

  /**
   * Provider of the ForceUpdateManager, passed third to the module between the consent manager
   * provider and the repository.
   */
  private final Provider<ForceUpdateManager> forceUpdateManagerProvider;

  private final Provider<MainRepository> mainRepositoryProvider;

  /**
   * Provider of the ProductComparisonManager, always the last module argument.
   */
  private final Provider<ProductComparisonManager> comparisonManagerProvider;

  /**
   * Every parameter has a distinct type, so reordering one here without matching the call sites
   * fails to compile.
   */
  private PresenterModule_ProvideSplashPresenterFactory(PresenterModule module,
      Provider<UserManager> userManagerProvider,
      Provider<ConsentManagerProvider> consentManagerProviderProvider,
      Provider<ForceUpdateManager> forceUpdateManagerProvider,
      Provider<MainRepository> mainRepositoryProvider,
      Provider<ProductComparisonManager> comparisonManagerProvider) {
    this.module = module;
    this.userManagerProvider = userManagerProvider;
    this.consentManagerProviderProvider = consentManagerProviderProvider;
    this.forceUpdateManagerProvider = forceUpdateManagerProvider;
    this.mainRepositoryProvider = mainRepositoryProvider;
    this.comparisonManagerProvider = comparisonManagerProvider;
  }

  @Override
  public SplashPresenter get() {
    // Each call resolves all five providers once, left to right in the order above, then runs the
    // module; this class keeps no presenter, so every call produces whatever the module returns at
    // that time, and a null there throws.
    return Preconditions.checkNotNullFromProvides(module.provideSplashPresenter(userManagerProvider.get(), consentManagerProviderProvider.get(), forceUpdateManagerProvider.get(), mainRepositoryProvider.get(), comparisonManagerProvider.get()));
  }

  /**
   * Only way to get the factory; the providers are stored unchecked, so a null one fails only when
   * get() runs.
   */
  public static PresenterModule_ProvideSplashPresenterFactory create(PresenterModule module,
      Provider<UserManager> userManagerProvider,
      Provider<ConsentManagerProvider> consentManagerProviderProvider,
      Provider<ForceUpdateManager> forceUpdateManagerProvider,
      Provider<MainRepository> mainRepositoryProvider,
      Provider<ProductComparisonManager> comparisonManagerProvider) {
    return new PresenterModule_ProvideSplashPresenterFactory(module, userManagerProvider, consentManagerProviderProvider, forceUpdateManagerProvider, mainRepositoryProvider, comparisonManagerProvider);
  }

  /**
   * For callers that already hold all five objects; same module call and same null check as get().
   */
  public static SplashPresenter provideSplashPresenter(PresenterModule instance, UserManager userManager, ConsentManagerProvider consentManagerProvider, ForceUpdateManager forceUpdateManager, MainRepository mainRepository, ProductComparisonManager comparisonManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideSplashPresenter(userManager, consentManagerProvider, forceUpdateManager, mainRepository, comparisonManager));
  }
}
