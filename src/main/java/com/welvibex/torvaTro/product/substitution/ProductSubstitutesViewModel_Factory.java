/*
 * Builds ProductSubstitutesViewModel instances from two Dagger-provided dependencies plus a
 * CoroutineDispatcher given by the caller. create stores the providers. get reads both and passes
 * them with the dispatcher to newInstance, which calls the constructor. The class does not
 * implement Provider, because its get needs an argument that is only known where the view model is
 * created.
 */
package com.welvibex.torvaTro.product.substitution;

import com.telbelia.ProductRepository;
import com.welvibex.torvaTro.base.data.remote.FavoriteDataStore;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ProductSubstitutesViewModel_Factory {
  private final Provider<FavoriteDataStore> favDataStoreProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private ProductSubstitutesViewModel_Factory(
      Provider<FavoriteDataStore> favDataStoreProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    this.favDataStoreProvider = favDataStoreProvider;
    this.productRepositoryProvider = productRepositoryProvider;
  }

  /**
   * Both providers are queried again on each call; the argument order must match the constructor
   * signature used in newInstance.
   */
  public ProductSubstitutesViewModel get(CoroutineDispatcher mainDispatcher) {
    return newInstance(favDataStoreProvider.get(), productRepositoryProvider.get(), mainDispatcher);
  }

  public static ProductSubstitutesViewModel_Factory create(
      Provider<FavoriteDataStore> favDataStoreProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    return new ProductSubstitutesViewModel_Factory(favDataStoreProvider, productRepositoryProvider);
  }

  /**
   * Static so that an instance can be built from already resolved values without going through any
   * provider.
   */
  public static ProductSubstitutesViewModel newInstance(FavoriteDataStore favDataStore,
      ProductRepository productRepository, CoroutineDispatcher mainDispatcher) {
    return new ProductSubstitutesViewModel(favDataStore, productRepository, mainDispatcher);
  }
}
