/*
 * Builds AboutProductDetailsViewModel instances: get() reads the product repository, favorite data
 * store and comparison manager providers and passes them to newInstance, which calls the
 * constructor directly. The constructor is private, so create is the entry point. The providers
 * are fixed at creation and read again on every get, so no view model is cached here.
 */
package com.welvibex.torvaTro.product.details.panelBuilder.about;

import com.telbelia.ProductRepository;
import com.fenmeria.ProductComparisonManager;
import com.welvibex.torvaTro.base.data.remote.FavoriteDataStore;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AboutProductDetailsViewModel_Factory {
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<FavoriteDataStore> favoriteDataStoreProvider;

  private final Provider<ProductComparisonManager> comparisonManagerProvider;

  private AboutProductDetailsViewModel_Factory(Provider<ProductRepository> productRepositoryProvider,
      Provider<FavoriteDataStore> favoriteDataStoreProvider,
      Provider<ProductComparisonManager> comparisonManagerProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.favoriteDataStoreProvider = favoriteDataStoreProvider;
    this.comparisonManagerProvider = comparisonManagerProvider;
  }

  public AboutProductDetailsViewModel get() {
    return newInstance(productRepositoryProvider.get(), favoriteDataStoreProvider.get(), comparisonManagerProvider.get());
  }

  public static AboutProductDetailsViewModel_Factory create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<FavoriteDataStore> favoriteDataStoreProvider,
      Provider<ProductComparisonManager> comparisonManagerProvider) {
    return new AboutProductDetailsViewModel_Factory(productRepositoryProvider, favoriteDataStoreProvider, comparisonManagerProvider);
  }

  // Constructor order is repository, favorite store, comparison manager, which differs from
  // ProductComparisonViewModel_Factory's order for the same three types. Because the three types
  // differ, passing them in the wrong order would not compile.
  public static AboutProductDetailsViewModel newInstance(ProductRepository productRepository,
      FavoriteDataStore favoriteDataStore, ProductComparisonManager comparisonManager) {
    return new AboutProductDetailsViewModel(productRepository, favoriteDataStore, comparisonManager);
  }
}
