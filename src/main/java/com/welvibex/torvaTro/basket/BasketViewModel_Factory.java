/*
 * Builds BasketViewModel instances from a basket repository and a product repository, which Dagger
 * providers supply. create only stores the providers, so nothing is resolved until get() runs.
 * get() pulls both repositories and passes them to newInstance, which calls the constructor.
 */
package com.welvibex.torvaTro.basket;

import com.telbelia.BasketRepository;
import com.telbelia.ProductRepository;
import dagger.internal.Provider;

public final class BasketViewModel_Factory {
  private final Provider<BasketRepository> basketRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private BasketViewModel_Factory(Provider<BasketRepository> basketRepositoryProvider, Provider<ProductRepository> productRepositoryProvider) {
    this.basketRepositoryProvider = basketRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
  }

  public BasketViewModel get() {
    return newInstance(basketRepositoryProvider.get(), productRepositoryProvider.get());
  }

  public static BasketViewModel_Factory create(Provider<BasketRepository> basketRepositoryProvider, Provider<ProductRepository> productRepositoryProvider) {
    return new BasketViewModel_Factory(basketRepositoryProvider, productRepositoryProvider);
  }

  /**
   * Calls only the constructor, so it works without providers when both repositories are already
   * at hand.
   */
  public static BasketViewModel newInstance(BasketRepository basketRepository, ProductRepository productRepository) {
    return new BasketViewModel(basketRepository, productRepository);
  }
}
