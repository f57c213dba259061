/*
 * Returns an AssetDeletePresenter built by PresenterModule.provideAssetDeletePresenter from a
 * MainRepository drawn from its provider. Both steps repeat on each get().
 */
package com.welvibex.torvaTro.injection.module;

import com.telbelia.MainRepository;
import com.welvibex.torvaTro.assets.delete.AssetDeletePresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PresenterModule_ProvideAssetDeletePresenterFactory implements Factory<AssetDeletePresenter> {
  private final PresenterModule module;

  private final Provider<MainRepository> mainRepositoryProvider;

  /**
   * Keeps the module and the provider without resolving anything; only create calls this.
   */
  private PresenterModule_ProvideAssetDeletePresenterFactory(PresenterModule module,
      Provider<MainRepository> mainRepositoryProvider) {
    this.module = module;
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public AssetDeletePresenter get() {
    // Resolves the repository only now. A null presenter from the module surfaces as
    // NullPointerException here rather than later in the caller.
    return Preconditions.checkNotNullFromProvides(module.provideAssetDeletePresenter(mainRepositoryProvider.get()));
  }

  public static PresenterModule_ProvideAssetDeletePresenterFactory create(PresenterModule module,
      Provider<MainRepository> mainRepositoryProvider) {
    return new PresenterModule_ProvideAssetDeletePresenterFactory(module, mainRepositoryProvider);
  }

  /**
   * Direct route for a caller that already has a MainRepository, bypassing the provider but not
   * the null check.
   */
  public static AssetDeletePresenter provideAssetDeletePresenter(PresenterModule instance, MainRepository mainRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideAssetDeletePresenter(mainRepository));
  }
}
