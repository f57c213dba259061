/*
 * Builds ProductListPresenter objects for Dagger from PresenterModule.provideProductListPresenter,
 * which needs four collaborators: a FavoriteDataStore, a MainRepository, a UserManager and a
 * ProductComparisonManager. Each arrives through its own Provider, stored at construction by
 * create() and queried only when get() runs. The module's result passes a not-null check on both
 * the instance and the static path.
 */
package com.welvibex.torvaTro.injection.module;

import com.fenmeria.ProductComparisonManager;
import com.fenmeria.UserManager;
import com.telbelia.MainRepository;
import com.welvibex.torvaTro.base.data.remote.FavoriteDataStore;
import com.welvibex.torvaTro.product.list.ProductListPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PresenterModule_ProvideProductListPresenterFactory implements Factory<ProductListPresenter> {
  private final PresenterModule module;

  private final Provider<FavoriteDataStore> favoriteDataStoreProvider;

  private final Provider<MainRepository> mainRepositoryProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<ProductComparisonManager> comparisonManagerProvider;

  /**
   * Each of the four providers has a distinct type, so passing them in the wrong order fails to
   * compile rather than wiring the wrong dependency.
   */
  private PresenterModule_ProvideProductListPresenterFactory(PresenterModule module,
      Provider<FavoriteDataStore> favoriteDataStoreProvider,
      Provider<MainRepository> mainRepositoryProvider,
      Provider<UserManager> userManagerProvider,
      Provider<ProductComparisonManager> comparisonManagerProvider) {
    this.module = module;
    this.favoriteDataStoreProvider = favoriteDataStoreProvider;
    this.mainRepositoryProvider = mainRepositoryProvider;
    this.userManagerProvider = userManagerProvider;
    this.comparisonManagerProvider = comparisonManagerProvider;
  }

  @Override
  public ProductListPresenter get() {
    // All four providers are asked once per call, in the order favorites, repository, user
    // manager, comparison manager, which is the parameter order of the module method; nothing is
    // cached, so every call runs the module again.
    return Preconditions.checkNotNullFromProvides(module.provideProductListPresenter(favoriteDataStoreProvider.get(), mainRepositoryProvider.get(), userManagerProvider.get(), comparisonManagerProvider.get()));
  }

  /**
   * Private constructor behind this method; the providers are stored unchecked, so a null one
   * fails only at get() time.
   */
  public static PresenterModule_ProvideProductListPresenterFactory create(PresenterModule module,
      Provider<FavoriteDataStore> favoriteDataStoreProvider,
      Provider<MainRepository> mainRepositoryProvider,
      Provider<UserManager> userManagerProvider,
      Provider<ProductComparisonManager> comparisonManagerProvider) {
    return new PresenterModule_ProvideProductListPresenterFactory(module, favoriteDataStoreProvider, mainRepositoryProvider, userManagerProvider, comparisonManagerProvider);
  }

  /**
   * Static route for callers that already have all four objects; it skips the providers but keeps
   * the same null check.
   */
  public static ProductListPresenter provideProductListPresenter(PresenterModule instance, FavoriteDataStore favoriteDataStore, MainRepository mainRepository, UserManager userManager, ProductComparisonManager comparisonManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideProductListPresenter(favoriteDataStore, mainRepository, userManager, comparisonManager));
  }
}
