/*
 * Builds PriceAndAvailabilityPresenter objects for Dagger by passing a MainRepository, drawn from
 * a Provider, to PresenterModule.providePriceAndAvailabilityPresenter. The instance path (create,
 * then get) and the static path both end in the same not-null check, so a null from the module is
 * reported as an exception where the presenter is requested.
 */
package com.welvibex.torvaTro.injection.module;

import com.telbelia.MainRepository;
import com.welvibex.torvaTro.product.price.PriceAndAvailabilityPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PresenterModule_ProvidePriceAndAvailabilityPresenterFactory implements Factory<PriceAndAvailabilityPresenter> {
  private final PresenterModule module;

  private final Provider<MainRepository> mainRepositoryProvider;

  private PresenterModule_ProvidePriceAndAvailabilityPresenterFactory(PresenterModule module,
      Provider<MainRepository> mainRepositoryProvider) {
    this.module = module;
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public PriceAndAvailabilityPresenter get() {
    return Preconditions.checkNotNullFromProvides(module.providePriceAndAvailabilityPresenter(mainRepositoryProvider.get()));
  }

  /**
   * The constructor is private, so this is the only way to get a factory; neither argument is
   * checked here, and a null provider fails only when get() runs.
   */
  public static PresenterModule_ProvidePriceAndAvailabilityPresenterFactory create(PresenterModule module,
      Provider<MainRepository> mainRepositoryProvider) {
    return new PresenterModule_ProvidePriceAndAvailabilityPresenterFactory(module, mainRepositoryProvider);
  }

  public static PriceAndAvailabilityPresenter providePriceAndAvailabilityPresenter(PresenterModule instance, MainRepository mainRepository) {
    return Preconditions.checkNotNullFromProvides(instance.providePriceAndAvailabilityPresenter(mainRepository));
  }
}
