/*
 * Supplies a MultipleAssetDetailsPresenter through the module method named
 * provideMultipleAssetPresenter, feeding it a MainRepository from its provider. A new module call
 * is made for each get().
 */
package com.welvibex.torvaTro.injection.module;

import com.telbelia.MainRepository;
import com.welvibex.torvaTro.assets.detail.multiple.MultipleAssetDetailsPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PresenterModule_ProvideMultipleAssetPresenterFactory implements Factory<MultipleAssetDetailsPresenter> {
  private final PresenterModule module;

  private final Provider<MainRepository> mainRepositoryProvider;

  /**
   * Private and reached through create. The provider stays unqueried until get() runs.
   */
  private PresenterModule_ProvideMultipleAssetPresenterFactory(PresenterModule module,
      Provider<MainRepository> mainRepositoryProvider) {
    this.module = module;
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public MultipleAssetDetailsPresenter get() {
    // Resolves the repository, calls the module, and throws NullPointerException if the module
    // returns null.
    return Preconditions.checkNotNullFromProvides(module.provideMultipleAssetPresenter(mainRepositoryProvider.get()));
  }

  public static PresenterModule_ProvideMultipleAssetPresenterFactory create(PresenterModule module,
      Provider<MainRepository> mainRepositoryProvider) {
    return new PresenterModule_ProvideMultipleAssetPresenterFactory(module, mainRepositoryProvider);
  }

  /**
   * Static entry with an explicit repository instead of a provider, under the same null check.
   */
  public static MultipleAssetDetailsPresenter provideMultipleAssetPresenter(PresenterModule instance, MainRepository mainRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideMultipleAssetPresenter(mainRepository));
  }
}
