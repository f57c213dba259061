/*
 * Supplies an AssetComRefPresenter by asking its provider for a MainRepository and passing it to
 * PresenterModule.provideAssetComRefPresenter, with a fresh module call on each get().
 */
package com.welvibex.torvaTro.injection.module;

import com.telbelia.MainRepository;
import com.welvibex.torvaTro.assets.register.comref.AssetComRefPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PresenterModule_ProvideAssetComRefPresenterFactory implements Factory<AssetComRefPresenter> {
  private final PresenterModule module;

  private final Provider<MainRepository> mainRepositoryProvider;

  /**
   * Reachable only through create. The provider is kept and not queried until get() runs.
   */
  private PresenterModule_ProvideAssetComRefPresenterFactory(PresenterModule module,
      Provider<MainRepository> mainRepositoryProvider) {
    this.module = module;
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public AssetComRefPresenter get() {
    // The null check turns a null return from the module into a NullPointerException instead of
    // handing null to the caller.
    return Preconditions.checkNotNullFromProvides(module.provideAssetComRefPresenter(mainRepositoryProvider.get()));
  }

  public static PresenterModule_ProvideAssetComRefPresenterFactory create(PresenterModule module,
      Provider<MainRepository> mainRepositoryProvider) {
    return new PresenterModule_ProvideAssetComRefPresenterFactory(module, mainRepositoryProvider);
  }

  /**
   * Skips the provider for callers that already hold a MainRepository, while keeping the null
   * check.
   */
  public static AssetComRefPresenter provideAssetComRefPresenter(PresenterModule instance, MainRepository mainRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideAssetComRefPresenter(mainRepository));
  }
}
