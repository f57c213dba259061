/*
 * Holds providers for a ProductRepository and a PrmRepository and turns them into
 * OnBoardingActivitiesViewModel objects. It implements no factory interface itself.
 * OnBoardingActivitiesViewModel_Factory_Impl wraps it and calls get() to serve the view model's
 * own Factory interface.
 */
package com.welvibex.torvaTro.prm.reward.onBoardingJourney.viewmodels;

import com.telbelia.PrmRepository;
import com.telbelia.ProductRepository;

import dagger.internal.Provider;

public final class OnBoardingActivitiesViewModel_Factory {
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<PrmRepository> prmRepositoryProvider;

  private OnBoardingActivitiesViewModel_Factory(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<PrmRepository> prmRepositoryProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.prmRepositoryProvider = prmRepositoryProvider;
  }

  /**
   * Each call resolves both repository providers and builds a new view model, so repeated calls
   * never share an instance.
   */
  public OnBoardingActivitiesViewModel get() {
    return newInstance(productRepositoryProvider.get(), prmRepositoryProvider.get());
  }

  public static OnBoardingActivitiesViewModel_Factory create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<PrmRepository> prmRepositoryProvider) {
    return new OnBoardingActivitiesViewModel_Factory(productRepositoryProvider, prmRepositoryProvider);
  }

  /**
   * The argument order mirrors the view model constructor, with ProductRepository first and then
   * PrmRepository.
   */
  public static OnBoardingActivitiesViewModel newInstance(ProductRepository productRepository,
      PrmRepository prmRepository) {
    return new OnBoardingActivitiesViewModel(productRepository, prmRepository);
  }
}
