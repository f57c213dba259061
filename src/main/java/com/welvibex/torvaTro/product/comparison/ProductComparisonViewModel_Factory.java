/*
 * Builds ProductComparisonViewModel instances from three injected providers. get() reads a value
 * from each provider at call time and passes them, in constructor order, to newInstance, which
 * calls the view model constructor directly. The constructor is private, so create is how the
 * factory is obtained; the providers are stored once and read again on every get.
 */
package com.welvibex.torvaTro.product.comparison;

import com.telbelia.ProductRepository;
import com.fenmeria.ProductComparisonManager;
import com.welvibex.torvaTro.base.data.remote.FavoriteDataStore;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductComparisonViewModel_Factory {
  // Providers are held instead of resolved values, so each get() asks them again and always
  // constructs a new view model; whether the dependencies inside are shared depends on the binding
  // behind each provider.
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<ProductComparisonManager> comparisonManagerProvider;

  private final Provider<FavoriteDataStore> favoriteDataStoreProvider;

  private ProductComparisonViewModel_Factory(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ProductComparisonManager> comparisonManagerProvider,
      Provider<FavoriteDataStore> favoriteDataStoreProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.comparisonManagerProvider = comparisonManagerProvider;
    this.favoriteDataStoreProvider = favoriteDataStoreProvider;
  }

  public ProductComparisonViewModel get() {
    return newInstance(productRepositoryProvider.get(), comparisonManagerProvider.get(), favoriteDataStoreProvider.get());
  }

  public static ProductComparisonViewModel_Factory create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ProductComparisonManager> comparisonManagerProvider,
      Provider<FavoriteDataStore> favoriteDataStoreProvider) {
    return new ProductComparisonViewModel_Factory(productRepositoryProvider, comparisonManagerProvider, favoriteDataStoreProvider);
  }

  public static ProductComparisonViewModel newInstance(ProductRepository productRepository,
      ProductComparisonManager comparisonManager, FavoriteDataStore favoriteDataStore) {
    return new ProductComparisonViewModel(productRepository, comparisonManager, favoriteDataStore);
  }
}
