/*
 * Supplies ProductSearchResultPresenter objects to Dagger by calling
 * PresenterModule.provideProductSearchResultPresenter with a MainRepository, a FavoriteDataStore
 * and a ProductComparisonManager. Each dependency comes from its own Provider, resolved afresh on
 * every get(), and the module's return value must be non-null or the check throws. Repository
 * comes first here, unlike the product list factory, because the order follows this module
 * method's parameters.
 */
package com.welvibex.torvaTro.injection.module;

import com.fenmeria.ProductComparisonManager;
import com.telbelia.MainRepository;
import com.welvibex.torvaTro.base.data.remote.FavoriteDataStore;
import com.welvibex.torvaTro.genericSearch.result.products.ProductSearchResultPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PresenterModule_ProvideProductSearchResultPresenterFactory implements Factory<ProductSearchResultPresenter> {
  private final PresenterModule module;

  private final Provider<MainRepository> mainRepositoryProvider;

  private final Provider<FavoriteDataStore> favoriteDataStoreProvider;

  private final Provider<ProductComparisonManager> comparisonManagerProvider;

  /**
   * The providers are kept in the module method's parameter order; the distinct types mean a
   * swapped argument cannot compile.
   */
  private PresenterModule_ProvideProductSearchResultPresenterFactory(PresenterModule module,
      Provider<MainRepository> mainRepositoryProvider,
      Provider<FavoriteDataStore> favoriteDataStoreProvider,
      Provider<ProductComparisonManager> comparisonManagerProvider) {
    this.module = module;
    this.mainRepositoryProvider = mainRepositoryProvider;
    this.favoriteDataStoreProvider = favoriteDataStoreProvider;
    this.comparisonManagerProvider = comparisonManagerProvider;
  }

  @Override
  public ProductSearchResultPresenter get() {
    // Repository, favorites and comparison manager are fetched left to right on each call and
    // handed straight to the module; this class stores no presenter between calls.
    return Preconditions.checkNotNullFromProvides(module.provideProductSearchResultPresenter(mainRepositoryProvider.get(), favoriteDataStoreProvider.get(), comparisonManagerProvider.get()));
  }

  public static PresenterModule_ProvideProductSearchResultPresenterFactory create(PresenterModule module,
      Provider<MainRepository> mainRepositoryProvider,
      Provider<FavoriteDataStore> favoriteDataStoreProvider,
      Provider<ProductComparisonManager> comparisonManagerProvider) {
    return new PresenterModule_ProvideProductSearchResultPresenterFactory(module, mainRepositoryProvider, favoriteDataStoreProvider, comparisonManagerProvider);
  }

  /**
   * For callers already holding the three objects; same module call and same null check as get().
   */
  public static ProductSearchResultPresenter provideProductSearchResultPresenter(PresenterModule instance, MainRepository mainRepository, FavoriteDataStore favoriteDataStore, ProductComparisonManager comparisonManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideProductSearchResultPresenter(mainRepository, favoriteDataStore, comparisonManager));
  }
}
