/*
 * Builds SearchPresenter objects for Dagger from PresenterModule.provideSearchPresenter, which
 * needs a SearchHistoryDataManager and a MainRepository. Both come through Providers stored by
 * create() and queried only inside get(). The history manager's provider could be the
 * SearchHistoryDataManager factory in this package, as Factory extends Provider, though this class
 * accepts any provider of that type. A null presenter from the module raises an exception on both
 * paths.
 */
package com.welvibex.torvaTro.injection.module;

import com.telbelia.MainRepository;
import com.welvibex.torvaTro.base.search.SearchPresenter;
import com.welvibex.torvaTro.base.search.model.SearchHistoryDataManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PresenterModule_ProvideSearchPresenterFactory implements Factory<SearchPresenter> {
  private final PresenterModule module;

  private final Provider<SearchHistoryDataManager> searchHistoryProvider;

  private final Provider<MainRepository> mainRepositoryProvider;

  private PresenterModule_ProvideSearchPresenterFactory(PresenterModule module,
      Provider<SearchHistoryDataManager> searchHistoryProvider,
      Provider<MainRepository> mainRepositoryProvider) {
    this.module = module;
    this.searchHistoryProvider = searchHistoryProvider;
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public SearchPresenter get() {
    // History manager is resolved before the repository, matching the module method's parameter
    // order; each call resolves both again.
    return Preconditions.checkNotNullFromProvides(module.provideSearchPresenter(searchHistoryProvider.get(), mainRepositoryProvider.get()));
  }

  public static PresenterModule_ProvideSearchPresenterFactory create(PresenterModule module,
      Provider<SearchHistoryDataManager> searchHistoryProvider,
      Provider<MainRepository> mainRepositoryProvider) {
    return new PresenterModule_ProvideSearchPresenterFactory(module, searchHistoryProvider, mainRepositoryProvider);
  }

  /**
   * Static route for callers holding both objects, with the same null check.
   */
  public static SearchPresenter provideSearchPresenter(PresenterModule instance, SearchHistoryDataManager searchHistory, MainRepository mainRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideSearchPresenter(searchHistory, mainRepository));
  }
}
