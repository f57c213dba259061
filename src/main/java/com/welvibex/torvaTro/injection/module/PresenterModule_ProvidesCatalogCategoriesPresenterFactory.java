/*
 * Creates a CatalogCategoriesPresenter by feeding a MainRepository into
 * PresenterModule.providesCatalogCategoriesPresenter. create pairs the module with a repository
 * provider, and get resolves that provider each time it is called. The static
 * providesCatalogCategoriesPresenter offers the same construction for a caller that already holds
 * a repository.
 */
package com.welvibex.torvaTro.injection.module;

import com.telbelia.MainRepository;
import com.welvibex.torvaTro.catalog.category.CatalogCategoriesPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PresenterModule_ProvidesCatalogCategoriesPresenterFactory implements Factory<CatalogCategoriesPresenter> {
  private final PresenterModule module;

  private final Provider<MainRepository> mainRepositoryProvider;

  private PresenterModule_ProvidesCatalogCategoriesPresenterFactory(PresenterModule module,
      Provider<MainRepository> mainRepositoryProvider) {
    this.module = module;
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public CatalogCategoriesPresenter get() {
    // No instance is kept by the factory. Whether repeated calls share a presenter depends on the
    // module method and on what the repository provider hands back.
    return Preconditions.checkNotNullFromProvides(module.providesCatalogCategoriesPresenter(mainRepositoryProvider.get()));
  }

  public static PresenterModule_ProvidesCatalogCategoriesPresenterFactory create(PresenterModule module,
      Provider<MainRepository> mainRepositoryProvider) {
    return new PresenterModule_ProvidesCatalogCategoriesPresenterFactory(module, mainRepositoryProvider);
  }

  public static CatalogCategoriesPresenter providesCatalogCategoriesPresenter(PresenterModule instance, MainRepository mainRepository) {
    return Preconditions.checkNotNullFromProvides(instance.providesCatalogCategoriesPresenter(mainRepository));
  }
}
