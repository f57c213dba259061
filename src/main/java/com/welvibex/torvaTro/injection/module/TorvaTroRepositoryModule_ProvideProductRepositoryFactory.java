/*
 * Builds a ProductRepository from three inputs, an AmplifySDK, a FavoriteDataStore and a
 * ProductComparisonManager, each drawn from its own provider and passed to the module's
 * provideProductRepository. create captures the module and the three providers. get resolves them
 * and calls the module anew on every call, holding no instance itself. The static method accepts
 * the three values directly and applies the same non-null check, for callers that resolve them
 * elsewhere.
 */
package com.welvibex.torvaTro.injection.module;

import com.fenmeria.ProductComparisonManager;
import com.telbelia.ProductRepository;
import com.welvibex.torvaTro.base.data.remote.FavoriteDataStore;
import com.welvibex.torvaTro.kinvey.AmplifySDK;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TorvaTroRepositoryModule_ProvideProductRepositoryFactory implements Factory<ProductRepository> {
  private final TorvaTroRepositoryModule module;

  private final Provider<AmplifySDK> amplifySDKProvider;

  private final Provider<FavoriteDataStore> favoriteDataStoreProvider;

  private final Provider<ProductComparisonManager> comparisonManagerProvider;

  private TorvaTroRepositoryModule_ProvideProductRepositoryFactory(TorvaTroRepositoryModule module,
      Provider<AmplifySDK> amplifySDKProvider,
      Provider<FavoriteDataStore> favoriteDataStoreProvider,
      Provider<ProductComparisonManager> comparisonManagerProvider) {
    this.module = module;
    this.amplifySDKProvider = amplifySDKProvider;
    this.favoriteDataStoreProvider = favoriteDataStoreProvider;
    this.comparisonManagerProvider = comparisonManagerProvider;
  }

  @Override
  public ProductRepository get() {
    // Java evaluates the arguments left to right, so the providers are asked in the order
    // AmplifySDK, FavoriteDataStore, ProductComparisonManager, and a provider that throws stops
    // the later ones from being asked. A null result from the module becomes a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideProductRepository(amplifySDKProvider.get(), favoriteDataStoreProvider.get(), comparisonManagerProvider.get()));
  }

  public static TorvaTroRepositoryModule_ProvideProductRepositoryFactory create(TorvaTroRepositoryModule module,
      Provider<AmplifySDK> amplifySDKProvider,
      Provider<FavoriteDataStore> favoriteDataStoreProvider,
      Provider<ProductComparisonManager> comparisonManagerProvider) {
    return new TorvaTroRepositoryModule_ProvideProductRepositoryFactory(module, amplifySDKProvider, favoriteDataStoreProvider, comparisonManagerProvider);
  }

  public static ProductRepository provideProductRepository(TorvaTroRepositoryModule instance, AmplifySDK amplifySDK, FavoriteDataStore favoriteDataStore, ProductComparisonManager comparisonManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideProductRepository(amplifySDK, favoriteDataStore, comparisonManager));
  }
}
