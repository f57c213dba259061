/*
 * Hands PriceAndAvailabilitySearchPresenter objects to Dagger by running
 * PresenterModule.providePriceAndAvailabilitySearchPresenter on a MainRepository pulled from a
 * Provider. The factory stores the module and the provider once and does nothing more until get()
 * is called. The module's result is null-checked on both the get() path and the static path.
 */
package com.welvibex.torvaTro.injection.module;

import com.telbelia.MainRepository;
import com.welvibex.torvaTro.product.search.PriceAndAvailabilitySearchPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PresenterModule_ProvidePriceAndAvailabilitySearchPresenterFactory implements Factory<PriceAndAvailabilitySearchPresenter> {
  private final PresenterModule module;

  private final Provider<MainRepository> mainRepositoryProvider;

  private PresenterModule_ProvidePriceAndAvailabilitySearchPresenterFactory(PresenterModule module,
      Provider<MainRepository> mainRepositoryProvider) {
    this.module = module;
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public PriceAndAvailabilitySearchPresenter get() {
    // The repository is fetched inside this call, so if the provider hands out a different object
    // per get(), each presenter receives its own repository.
    return Preconditions.checkNotNullFromProvides(module.providePriceAndAvailabilitySearchPresenter(mainRepositoryProvider.get()));
  }

  public static PresenterModule_ProvidePriceAndAvailabilitySearchPresenterFactory create(PresenterModule module,
      Provider<MainRepository> mainRepositoryProvider) {
    return new PresenterModule_ProvidePriceAndAvailabilitySearchPresenterFactory(module, mainRepositoryProvider);
  }

  /**
   * Lets a caller that already holds a repository reach the module directly while keeping the same
   * null check.
   */
  public static PriceAndAvailabilitySearchPresenter providePriceAndAvailabilitySearchPresenter(PresenterModule instance, MainRepository mainRepository) {
    return Preconditions.checkNotNullFromProvides(instance.providePriceAndAvailabilitySearchPresenter(mainRepository));
  }
}
