/*
 * Supplies ExtendedCatalogBusinessPresenter instances by fetching a MainRepository from its
 * provider and passing it to PresenterModule.provideExtendedCatalogBusinessPresenter. Because the
 * constructor is private, a factory comes only from create(), which fixes the module and the
 * provider. No presenter is kept between calls, so every get() call runs the provider and the
 * module method again.
 */
package com.welvibex.torvaTro.injection.module;

import com.telbelia.MainRepository;
import com.welvibex.torvaTro.assets.extendedCatalog.business.ExtendedCatalogBusinessPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PresenterModule_ProvideExtendedCatalogBusinessPresenterFactory implements Factory<ExtendedCatalogBusinessPresenter> {
  private final PresenterModule module;

  private final Provider<MainRepository> mainRepositoryProvider;

  private PresenterModule_ProvideExtendedCatalogBusinessPresenterFactory(
      PresenterModule module, Provider<MainRepository> mainRepositoryProvider) {
    this.module = module;
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public ExtendedCatalogBusinessPresenter get() {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // here, so callers never see a null presenter.
    return
        Preconditions.checkNotNullFromProvides(
            module.provideExtendedCatalogBusinessPresenter(mainRepositoryProvider.get()));
  }

  public static PresenterModule_ProvideExtendedCatalogBusinessPresenterFactory create(
      PresenterModule module, Provider<MainRepository> mainRepositoryProvider) {
    return new PresenterModule_ProvideExtendedCatalogBusinessPresenterFactory(
        module, mainRepositoryProvider);
  }

  /** Proxies {@link PresenterModule#provideExtendedCatalogBusinessPresenter(MainRepository)}. */
  public static ExtendedCatalogBusinessPresenter provideExtendedCatalogBusinessPresenter(
      PresenterModule instance, MainRepository mainRepository) {
    // Makes the same null-checked module call as get(), for callers that already hold a
    // MainRepository and have no provider.
    return Preconditions.checkNotNullFromProvides(
        instance.provideExtendedCatalogBusinessPresenter(mainRepository));
  }
}
