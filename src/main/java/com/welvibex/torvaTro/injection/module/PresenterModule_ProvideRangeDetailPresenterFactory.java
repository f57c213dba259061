/*
 * Produces RangeDetailPresenter objects for Dagger from
 * PresenterModule.provideRangeDetailPresenter, which takes a MainRepository, a FavoriteDataStore
 * and a UserManager. The three Providers are stored by create() and queried only inside get(), one
 * call each per presenter. Both the get() path and the static path turn a null module result into
 * an exception.
 */
package com.welvibex.torvaTro.injection.module;

import com.fenmeria.UserManager;
import com.telbelia.MainRepository;
import com.welvibex.torvaTro.base.data.remote.FavoriteDataStore;
import com.welvibex.torvaTro.range.detail.RangeDetailPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PresenterModule_ProvideRangeDetailPresenterFactory implements Factory<RangeDetailPresenter> {
  private final PresenterModule module;

  private final Provider<MainRepository> mainRepositoryProvider;

  private final Provider<FavoriteDataStore> favoriteDataStoreProvider;

  private final Provider<UserManager> userManagerProvider;

  private PresenterModule_ProvideRangeDetailPresenterFactory(PresenterModule module,
      Provider<MainRepository> mainRepositoryProvider,
      Provider<FavoriteDataStore> favoriteDataStoreProvider,
      Provider<UserManager> userManagerProvider) {
    this.module = module;
    this.mainRepositoryProvider = mainRepositoryProvider;
    this.favoriteDataStoreProvider = favoriteDataStoreProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public RangeDetailPresenter get() {
    // Providers are resolved left to right, repository first, matching the module method's
    // parameters; every call runs the module again because nothing is cached here.
    return Preconditions.checkNotNullFromProvides(module.provideRangeDetailPresenter(mainRepositoryProvider.get(), favoriteDataStoreProvider.get(), userManagerProvider.get()));
  }

  /**
   * Only way to build this factory, since the constructor is private; the providers are stored
   * unchecked.
   */
  public static PresenterModule_ProvideRangeDetailPresenterFactory create(PresenterModule module,
      Provider<MainRepository> mainRepositoryProvider,
      Provider<FavoriteDataStore> favoriteDataStoreProvider,
      Provider<UserManager> userManagerProvider) {
    return new PresenterModule_ProvideRangeDetailPresenterFactory(module, mainRepositoryProvider, favoriteDataStoreProvider, userManagerProvider);
  }

  /**
   * Static path for callers that already hold the three collaborators.
   */
  public static RangeDetailPresenter provideRangeDetailPresenter(PresenterModule instance, MainRepository mainRepository, FavoriteDataStore favoriteDataStore, UserManager userManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideRangeDetailPresenter(mainRepository, favoriteDataStore, userManager));
  }
}
