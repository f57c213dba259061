/*
 * Yields an AssetSNRegisterPresenter by fetching a MainRepository from its provider and passing it
 * to PresenterModule.provideAssetSNRegisterPresenter. The module is called again on each get(),
 * since nothing is stored between calls.
 */
package com.welvibex.torvaTro.injection.module;

import com.telbelia.MainRepository;
import com.welvibex.torvaTro.assets.register.serialnumber.AssetSNRegisterPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PresenterModule_ProvideAssetSNRegisterPresenterFactory implements Factory<AssetSNRegisterPresenter> {
  private final PresenterModule module;

  private final Provider<MainRepository> mainRepositoryProvider;

  /**
   * Private, so create is the only way in. The provider is held unqueried until get().
   */
  private PresenterModule_ProvideAssetSNRegisterPresenterFactory(PresenterModule module,
      Provider<MainRepository> mainRepositoryProvider) {
    this.module = module;
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public AssetSNRegisterPresenter get() {
    // If the module returns null, the precondition throws NullPointerException instead of
    // returning null.
    return Preconditions.checkNotNullFromProvides(module.provideAssetSNRegisterPresenter(mainRepositoryProvider.get()));
  }

  public static PresenterModule_ProvideAssetSNRegisterPresenterFactory create(PresenterModule module,
      Provider<MainRepository> mainRepositoryProvider) {
    return new PresenterModule_ProvideAssetSNRegisterPresenterFactory(module, mainRepositoryProvider);
  }

  /**
   * Same module call and null check for a repository the caller already holds.
   */
  public static AssetSNRegisterPresenter provideAssetSNRegisterPresenter(PresenterModule instance, MainRepository mainRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideAssetSNRegisterPresenter(mainRepository));
  }
}
