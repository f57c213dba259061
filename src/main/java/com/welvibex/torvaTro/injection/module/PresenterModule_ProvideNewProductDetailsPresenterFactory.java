/*
 * Builds a NewProductDetailsPresenter from a FavoriteDataStore, a UserManager and a
 * MainRepository. Each is taken from its provider when get() runs, then passed in that order to
 * PresenterModule.provideNewProductDetailsPresenter. create is the only constructor route, and the
 * static provideNewProductDetailsPresenter performs the same module call on caller-supplied
 * instances. No presenter is kept between calls.
 */
package com.welvibex.torvaTro.injection.module;

import com.fenmeria.UserManager;
import com.telbelia.MainRepository;
import com.welvibex.torvaTro.base.data.remote.FavoriteDataStore;
import com.welvibex.torvaTro.product.details.NewProductDetailsPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PresenterModule_ProvideNewProductDetailsPresenterFactory implements Factory<NewProductDetailsPresenter> {
  private final PresenterModule module;

  private final Provider<FavoriteDataStore> favoriteDataStoreProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<MainRepository> mainRepositoryProvider;

  /**
   * Keeps the module and three providers unchanged. Nothing is resolved at construction.
   */
  private PresenterModule_ProvideNewProductDetailsPresenterFactory(PresenterModule module,
      Provider<FavoriteDataStore> favoriteDataStoreProvider,
      Provider<UserManager> userManagerProvider,
      Provider<MainRepository> mainRepositoryProvider) {
    this.module = module;
    this.favoriteDataStoreProvider = favoriteDataStoreProvider;
    this.userManagerProvider = userManagerProvider;
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public NewProductDetailsPresenter get() {
    // Lookups follow argument order: favorites store, user manager, then repository. A failure in
    // one stops the rest. A null module result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideNewProductDetailsPresenter(favoriteDataStoreProvider.get(), userManagerProvider.get(), mainRepositoryProvider.get()));
  }

  public static PresenterModule_ProvideNewProductDetailsPresenterFactory create(PresenterModule module,
      Provider<FavoriteDataStore> favoriteDataStoreProvider,
      Provider<UserManager> userManagerProvider,
      Provider<MainRepository> mainRepositoryProvider) {
    return new PresenterModule_ProvideNewProductDetailsPresenterFactory(module, favoriteDataStoreProvider, userManagerProvider, mainRepositoryProvider);
  }

  /**
   * Same module call and null check without providers.
   */
  public static NewProductDetailsPresenter provideNewProductDetailsPresenter(PresenterModule instance, FavoriteDataStore favoriteDataStore, UserManager userManager, MainRepository mainRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideNewProductDetailsPresenter(favoriteDataStore, userManager, mainRepository));
  }
}
