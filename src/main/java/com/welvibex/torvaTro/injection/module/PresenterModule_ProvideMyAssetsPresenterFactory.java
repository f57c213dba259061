/*
 * Yields a MyAssetsPresenter by handing a MainRepository from its provider to
 * PresenterModule.provideMyAssetsPresenter. This is repeated on each get(), with no caching.
 */
package com.welvibex.torvaTro.injection.module;

import com.telbelia.MainRepository;
import com.welvibex.torvaTro.assets.MyAssetsPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PresenterModule_ProvideMyAssetsPresenterFactory implements Factory<MyAssetsPresenter> {
  private final PresenterModule module;

  private final Provider<MainRepository> mainRepositoryProvider;

  /**
   * Stores the module and provider as passed in by create.
   */
  private PresenterModule_ProvideMyAssetsPresenterFactory(PresenterModule module,
      Provider<MainRepository> mainRepositoryProvider) {
    this.module = module;
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public MyAssetsPresenter get() {
    // A null presenter from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideMyAssetsPresenter(mainRepositoryProvider.get()));
  }

  public static PresenterModule_ProvideMyAssetsPresenterFactory create(PresenterModule module,
      Provider<MainRepository> mainRepositoryProvider) {
    return new PresenterModule_ProvideMyAssetsPresenterFactory(module, mainRepositoryProvider);
  }

  /**
   * Direct module call for a caller that already has the repository.
   */
  public static MyAssetsPresenter provideMyAssetsPresenter(PresenterModule instance, MainRepository mainRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideMyAssetsPresenter(mainRepository));
  }
}
