/*
 * Hands RangeSearchResultPresenter objects to Dagger by passing a FavoriteDataStore and a
 * MainRepository, each pulled from its own Provider, to
 * PresenterModule.provideRangeSearchResultPresenter. Here the favorites store comes first, which
 * is the module method's own parameter order. Whatever the module returns must be non-null, on the
 * instance and the static path alike.
 */
package com.welvibex.torvaTro.injection.module;

import com.telbelia.MainRepository;
import com.welvibex.torvaTro.base.data.remote.FavoriteDataStore;
import com.welvibex.torvaTro.genericSearch.result.ranges.RangeSearchResultPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PresenterModule_ProvideRangeSearchResultPresenterFactory implements Factory<RangeSearchResultPresenter> {
  private final PresenterModule module;

  private final Provider<FavoriteDataStore> favoriteDataStoreProvider;

  private final Provider<MainRepository> mainRepositoryProvider;

  private PresenterModule_ProvideRangeSearchResultPresenterFactory(PresenterModule module,
      Provider<FavoriteDataStore> favoriteDataStoreProvider,
      Provider<MainRepository> mainRepositoryProvider) {
    this.module = module;
    this.favoriteDataStoreProvider = favoriteDataStoreProvider;
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public RangeSearchResultPresenter get() {
    // Each call asks the favorites provider, then the repository provider, and forwards both to
    // the module; no presenter is kept between calls.
    return Preconditions.checkNotNullFromProvides(module.provideRangeSearchResultPresenter(favoriteDataStoreProvider.get(), mainRepositoryProvider.get()));
  }

  public static PresenterModule_ProvideRangeSearchResultPresenterFactory create(PresenterModule module,
      Provider<FavoriteDataStore> favoriteDataStoreProvider,
      Provider<MainRepository> mainRepositoryProvider) {
    return new PresenterModule_ProvideRangeSearchResultPresenterFactory(module, favoriteDataStoreProvider, mainRepositoryProvider);
  }

  /**
   * Skips the providers for callers that already hold both objects, keeping the null check.
   */
  public static RangeSearchResultPresenter provideRangeSearchResultPresenter(PresenterModule instance, FavoriteDataStore favoriteDataStore, MainRepository mainRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideRangeSearchResultPresenter(favoriteDataStore, mainRepository));
  }
}
