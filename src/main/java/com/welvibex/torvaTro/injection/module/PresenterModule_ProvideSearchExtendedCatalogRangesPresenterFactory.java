/*
 * Supplies SearchExtendedCatalogRangesPresenter objects to Dagger by calling
 * PresenterModule.provideSearchExtendedCatalogRangesPresenter with a MainRepository pulled from a
 * Provider. The private constructor leaves create() as the only way to obtain the factory. Each
 * get() resolves the repository, runs the module and rejects a null result with an exception, as
 * does the static method.
 */
package com.welvibex.torvaTro.injection.module;

import com.telbelia.MainRepository;
import com.welvibex.torvaTro.assets.extendedCatalog.search.SearchExtendedCatalogRangesPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PresenterModule_ProvideSearchExtendedCatalogRangesPresenterFactory implements Factory<SearchExtendedCatalogRangesPresenter> {
  private final PresenterModule module;

  private final Provider<MainRepository> mainRepositoryProvider;

  private PresenterModule_ProvideSearchExtendedCatalogRangesPresenterFactory(PresenterModule module,
      Provider<MainRepository> mainRepositoryProvider) {
    this.module = module;
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public SearchExtendedCatalogRangesPresenter get() {
    // The repository is taken inside the call, so the provider's own scoping decides whether
    // presenters share one repository.
    return Preconditions.checkNotNullFromProvides(module.provideSearchExtendedCatalogRangesPresenter(mainRepositoryProvider.get()));
  }

  public static PresenterModule_ProvideSearchExtendedCatalogRangesPresenterFactory create(PresenterModule module,
      Provider<MainRepository> mainRepositoryProvider) {
    return new PresenterModule_ProvideSearchExtendedCatalogRangesPresenterFactory(module, mainRepositoryProvider);
  }

  /**
   * Lets callers with a repository in hand reach the module directly while keeping the null check.
   */
  public static SearchExtendedCatalogRangesPresenter provideSearchExtendedCatalogRangesPresenter(PresenterModule instance, MainRepository mainRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideSearchExtendedCatalogRangesPresenter(mainRepository));
  }
}
