/*
 * Produces an AssetCreatePresenter from a UserManager and a MainRepository. Both are taken from
 * providers at the moment get() runs and passed to PresenterModule.provideAssetCreatePresenter.
 * Nothing is cached, so two get() calls mean two module calls and two lookups on each provider.
 */
package com.welvibex.torvaTro.injection.module;

import com.fenmeria.UserManager;
import com.telbelia.MainRepository;
import com.welvibex.torvaTro.assets.register.create.AssetCreatePresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PresenterModule_ProvideAssetCreatePresenterFactory implements Factory<AssetCreatePresenter> {
  private final PresenterModule module;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<MainRepository> mainRepositoryProvider;

  /**
   * Takes the module and both providers as they are. The constructor is private, so create is the
   * entry point.
   */
  private PresenterModule_ProvideAssetCreatePresenterFactory(PresenterModule module,
      Provider<UserManager> userManagerProvider,
      Provider<MainRepository> mainRepositoryProvider) {
    this.module = module;
    this.userManagerProvider = userManagerProvider;
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public AssetCreatePresenter get() {
    // The user manager is resolved before the repository because arguments evaluate left to right.
    // A null presenter from the module fails with NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideAssetCreatePresenter(userManagerProvider.get(), mainRepositoryProvider.get()));
  }

  public static PresenterModule_ProvideAssetCreatePresenterFactory create(PresenterModule module,
      Provider<UserManager> userManagerProvider,
      Provider<MainRepository> mainRepositoryProvider) {
    return new PresenterModule_ProvideAssetCreatePresenterFactory(module, userManagerProvider, mainRepositoryProvider);
  }

  /**
   * Static form for callers that already hold both dependencies, with the same null check.
   */
  public static AssetCreatePresenter provideAssetCreatePresenter(PresenterModule instance, UserManager userManager, MainRepository mainRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideAssetCreatePresenter(userManager, mainRepository));
  }
}
