/*
 * Dagger factory that builds a PBDocumentViewModel from a ProductRepository and a
 * FavoriteDataStore. create stores a Provider for each. get asks both providers, repository first,
 * and passes the results to newInstance, which calls the constructor, so every get returns a new
 * view model. This class implements no factory interface itself; PBDocumentViewModel_Factory_Impl
 * wraps it and calls get.
 */
package com.welvibex.torvaTro.product.details.panelBuilder.document;

import com.telbelia.ProductRepository;
import com.welvibex.torvaTro.base.data.remote.FavoriteDataStore;
import dagger.internal.Provider;

public final class PBDocumentViewModel_Factory {
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<FavoriteDataStore> favoriteDataStoreProvider;

  private PBDocumentViewModel_Factory(Provider<ProductRepository> productRepositoryProvider, Provider<FavoriteDataStore> favoriteDataStoreProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.favoriteDataStoreProvider = favoriteDataStoreProvider;
  }

  public PBDocumentViewModel get() {
    return newInstance(productRepositoryProvider.get(), favoriteDataStoreProvider.get());
  }

  public static PBDocumentViewModel_Factory create(Provider<ProductRepository> productRepositoryProvider, Provider<FavoriteDataStore> favoriteDataStoreProvider) {
    return new PBDocumentViewModel_Factory(productRepositoryProvider, favoriteDataStoreProvider);
  }

  /**
   * Builds the view model straight from dependencies the caller already has, without using the
   * providers.
   */
  public static PBDocumentViewModel newInstance(ProductRepository productRepository, FavoriteDataStore favoriteDataStore) {
    return new PBDocumentViewModel(productRepository, favoriteDataStore);
  }
}
