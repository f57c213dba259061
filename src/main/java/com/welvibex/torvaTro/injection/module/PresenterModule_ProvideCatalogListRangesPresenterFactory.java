/*
 * Supplies CatalogListRangesPresenter instances to Dagger by resolving a MainRepository, a
 * FavoriteDataStore and a UserManager from their providers and handing them to PresenterModule.
 * The constructor is private, so create() is the only way to build the factory, and it fixes the
 * module and the three providers for the factory's lifetime. The factory stores no presenter, so
 * each get() call resolves the providers again and calls the module method again.
 */
package com.welvibex.torvaTro.injection.module;

import com.telbelia.MainRepository;
import com.fenmeria.UserManager;
import com.welvibex.torvaTro.base.data.remote.FavoriteDataStore;
import com.welvibex.torvaTro.range.rangesList.CatalogListRangesPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PresenterModule_ProvideCatalogListRangesPresenterFactory implements Factory<CatalogListRangesPresenter> {
  private final PresenterModule module;

  private final Provider<MainRepository> mainRepositoryProvider;

  private final Provider<FavoriteDataStore> favoriteDataStoreProvider;

  private final Provider<UserManager> userManagerProvider;

  private PresenterModule_ProvideCatalogListRangesPresenterFactory(
      PresenterModule module,
      Provider<MainRepository> mainRepositoryProvider,
      Provider<FavoriteDataStore> favoriteDataStoreProvider,
      Provider<UserManager> userManagerProvider) {
    this.module = module;
    this.mainRepositoryProvider = mainRepositoryProvider;
    this.favoriteDataStoreProvider = favoriteDataStoreProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public CatalogListRangesPresenter get() {
    // Java evaluates the three provider calls left to right, which matches the module method's
    // parameter order. If the module method returns null, checkNotNullFromProvides throws a
    // NullPointerException, so the injection site never receives null.
    return
        Preconditions.checkNotNullFromProvides(
            module.provideCatalogListRangesPresenter(
                mainRepositoryProvider.get(),
                favoriteDataStoreProvider.get(),
                userManagerProvider.get()));
  }

  public static PresenterModule_ProvideCatalogListRangesPresenterFactory create(
      PresenterModule module,
      Provider<MainRepository> mainRepositoryProvider,
      Provider<FavoriteDataStore> favoriteDataStoreProvider,
      Provider<UserManager> userManagerProvider) {
    return new PresenterModule_ProvideCatalogListRangesPresenterFactory(
        module, mainRepositoryProvider, favoriteDataStoreProvider, userManagerProvider);
  }

  /** Proxies {@link PresenterModule#provideCatalogListRangesPresenter(MainRepository, FavoriteDataStore, UserManager)}. */
  public static CatalogListRangesPresenter provideCatalogListRangesPresenter(
      PresenterModule instance,
      MainRepository mainRepository,
      FavoriteDataStore favoriteDataStore,
      UserManager userManager) {
    // Applies the same null check as get(), for a caller that already holds resolved dependencies
    // and does not go through the providers.
    return Preconditions.checkNotNullFromProvides(
        instance.provideCatalogListRangesPresenter(
            mainRepository, favoriteDataStore, userManager));
  }
}
