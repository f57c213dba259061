/*
 * Supplies ExtendedCatalogRangesPresenter instances by resolving a MainRepository and passing it
 * to PresenterModule.provideExtendedCatalogRangesPresenter. The private constructor makes create()
 * the only way to build the factory, and the module and provider passed to it stay fixed. Each
 * get() call goes back to the provider and the module instead of reusing a presenter.
 */
package com.welvibex.torvaTro.injection.module;

import com.telbelia.MainRepository;
import com.welvibex.torvaTro.assets.extendedCatalog.ranges.ExtendedCatalogRangesPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PresenterModule_ProvideExtendedCatalogRangesPresenterFactory implements Factory<ExtendedCatalogRangesPresenter> {
  private final PresenterModule module;

  private final Provider<MainRepository> mainRepositoryProvider;

  private PresenterModule_ProvideExtendedCatalogRangesPresenterFactory(
      PresenterModule module, Provider<MainRepository> mainRepositoryProvider) {
    this.module = module;
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public ExtendedCatalogRangesPresenter get() {
    // A null result from the module method makes checkNotNullFromProvides throw a
    // NullPointerException instead of returning null to the injection site.
    return
        Preconditions.checkNotNullFromProvides(
            module.provideExtendedCatalogRangesPresenter(mainRepositoryProvider.get()));
  }

  public static PresenterModule_ProvideExtendedCatalogRangesPresenterFactory create(
      PresenterModule module, Provider<MainRepository> mainRepositoryProvider) {
    return new PresenterModule_ProvideExtendedCatalogRangesPresenterFactory(
        module, mainRepositoryProvider);
  }

  /** Proxies {@link PresenterModule#provideExtendedCatalogRangesPresenter(MainRepository)}. */
  public static ExtendedCatalogRangesPresenter provideExtendedCatalogRangesPresenter(
      PresenterModule instance, MainRepository mainRepository) {
    // Gives a caller holding a MainRepository the same null-checked result as get(), without going
    // through a provider.
    return Preconditions.checkNotNullFromProvides(
        instance.provideExtendedCatalogRangesPresenter(mainRepository));
  }
}
