/*
 * Builds PBProductDetailsViewModel instances in which the UserManager is passed in by the caller
 * at creation time and the other seven dependencies come from stored providers. get(userManager)
 * reads every provider on each call and passes the results, with the user manager, to newInstance,
 * which calls the view model constructor. PBProductDetailsViewModel_Factory_Impl exposes get
 * through the view model's own Factory interface, so callers supply only the user manager.
 */
package com.welvibex.torvaTro.product.details.panelBuilder;

import com.telbelia.AssetsRepository;
import com.telbelia.BasketRepository;
import com.telbelia.PrmRepository;
import com.telbelia.ProductRepository;
import com.telbelia.RangeRepository;
import com.fenmeria.ProductComparisonManager;
import com.fenmeria.UserManager;
import com.welvibex.torvaTro.base.data.remote.FavoriteDataStore;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PBProductDetailsViewModel_Factory {
  // There is one provider for each constructor dependency except the user manager; the factory
  // keeps no other state.
  private final Provider<FavoriteDataStore> favoriteDataStoreProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<PrmRepository> prmRepositoryProvider;

  private final Provider<BasketRepository> basketRepositoryProvider;

  private final Provider<RangeRepository> rangeRepositoryProvider;

  private final Provider<AssetsRepository> assetsRepositoryProvider;

  private final Provider<ProductComparisonManager> comparisonManagerProvider;

  private PBProductDetailsViewModel_Factory(Provider<FavoriteDataStore> favoriteDataStoreProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<PrmRepository> prmRepositoryProvider,
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<RangeRepository> rangeRepositoryProvider,
      Provider<AssetsRepository> assetsRepositoryProvider,
      Provider<ProductComparisonManager> comparisonManagerProvider) {
    this.favoriteDataStoreProvider = favoriteDataStoreProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.prmRepositoryProvider = prmRepositoryProvider;
    this.basketRepositoryProvider = basketRepositoryProvider;
    this.rangeRepositoryProvider = rangeRepositoryProvider;
    this.assetsRepositoryProvider = assetsRepositoryProvider;
    this.comparisonManagerProvider = comparisonManagerProvider;
  }

  // UserManager is not drawn from a provider, so each caller chooses which user manager the view
  // model receives. For example, two calls with different managers give two distinct view models
  // whose other seven arguments come from fresh provider reads.
  public PBProductDetailsViewModel get(UserManager userManager) {
    return newInstance(userManager, favoriteDataStoreProvider.get(), productRepositoryProvider.get(), prmRepositoryProvider.get(), basketRepositoryProvider.get(), rangeRepositoryProvider.get(), assetsRepositoryProvider.get(), comparisonManagerProvider.get());
  }

  public static PBProductDetailsViewModel_Factory create(
      Provider<FavoriteDataStore> favoriteDataStoreProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<PrmRepository> prmRepositoryProvider,
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<RangeRepository> rangeRepositoryProvider,
      Provider<AssetsRepository> assetsRepositoryProvider,
      Provider<ProductComparisonManager> comparisonManagerProvider) {
    return new PBProductDetailsViewModel_Factory(favoriteDataStoreProvider, productRepositoryProvider, prmRepositoryProvider, basketRepositoryProvider, rangeRepositoryProvider, assetsRepositoryProvider, comparisonManagerProvider);
  }

  // Arguments are passed positionally, so this parameter order must match the
  // PBProductDetailsViewModel constructor: userManager first, then the seven provider-backed
  // values in the same order as the fields above.
  public static PBProductDetailsViewModel newInstance(UserManager userManager,
      FavoriteDataStore favoriteDataStore, ProductRepository productRepository,
      PrmRepository prmRepository, BasketRepository basketRepository,
      RangeRepository rangeRepository, AssetsRepository assetsRepository,
      ProductComparisonManager comparisonManager) {
    return new PBProductDetailsViewModel(userManager, favoriteDataStore, productRepository, prmRepository, basketRepository, rangeRepository, assetsRepository, comparisonManager);
  }
}
